package ad;

/** What a splash ad request reports back to the screen that asked for it. */
public interface AdCallback {
    void onAdClicked();

    void onAdClosed();

    /**
     * Reports that no splash ad could be shown, with the reason.
     */
    void onAdFailed(String message);

    void onAdShown();
}
