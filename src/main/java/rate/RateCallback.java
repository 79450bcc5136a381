package rate;

/**
 * What the rate-the-app prompt runs when the user agrees to rate.
 */
public interface RateCallback {
    void rateApp();
}
