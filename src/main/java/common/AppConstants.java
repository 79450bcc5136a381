package common;

/**
 * Fixed facts about this app that the maker's config code reads.
 */
public final class AppConstants {
    /** The kind of app, sent with each config request: an IQ and personality test app. */
    public static final String appType = "iqtest";

    /**
     * Holds constants only; no instances.
     */
    private AppConstants() {
    }
}
