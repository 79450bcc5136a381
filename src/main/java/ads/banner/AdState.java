/*
 * Holds two mutable static fields shared across the process, with no logic of its own.
 */
package ads.banner;

public class AdState {
    public static boolean initialized;

    public static String cachedValue;
}
