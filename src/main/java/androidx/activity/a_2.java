package androidx.activity;

/** String-building helpers that BaseApplication and DataBinderMapperImpl call. */
public final class a_2 {
    private a_2() {
    }

    public static String f(String prefix, Object value) {
        return prefix + value;
    }

    public static String g(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static StringBuilder h(String start) {
        return new StringBuilder(start);
    }
}
