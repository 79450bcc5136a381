package androidx.activity.result;

/** The string-building helper that DescriptionObserver calls. */
public final class a_2 {
    private a_2() {
    }

    public static String d(String first, String second) {
        return first + second;
    }
}
