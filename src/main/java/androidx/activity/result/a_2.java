package androidx.activity.result;

/** Shared string-building helper (an outlined concatenation). */
public final class a_2 {
    private a_2() {
    }

    public static String d(String first, String second) {
        return first + second;
    }
}
