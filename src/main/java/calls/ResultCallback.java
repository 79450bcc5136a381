package calls;

/**
 * Receives the outcome of an ExecutorCall: the converted response, or the failure that ended the
 * exchange.
 */
public interface ResultCallback {

    void onResponse(CallAdapters.ExecutorCall call, Object response);

    /**
     * Each execute calls exactly one of these two methods.
     */
    void onFailure(CallAdapters.ExecutorCall call, Throwable throwable);
}
