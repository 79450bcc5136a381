package calls;

import com.elnorex.ad.net.InterfaceManager.CallbackDispatchTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Calls whose outcome is handed to a ResultCallback on a chosen executor.
 */
public final class CallAdapters {

    private CallAdapters() {
    }

    /**
     * Runs its exchange on the calling thread; the outcome reaches the callback through
     * callbackExecutor (a direct executor delivers it before execute returns).
     */
    public static final class ExecutorCall {
        public final Executor callbackExecutor;
        public final Callable<?> exchange;

        public ExecutorCall(Executor callbackExecutor, Callable<?> exchange) {
            this.callbackExecutor = callbackExecutor;
            this.exchange = exchange;
        }

        public void execute(ResultCallback callback) {
            ForwardingCallback forwarding = new ForwardingCallback(this, callback);
            Object response;
            try {
                // Any Exception from the exchange becomes a failure; an Error is not caught and
                // reaches the caller.
                response = exchange.call();
            } catch (Exception e) {
                forwarding.onFailure(e);
                // Returning here means a failed exchange never also reports a response.
                return;
            }
            // Delivered outside the try, so an exception thrown while delivering is not reported
            // as a failure.
            forwarding.onResponse(response);
        }

        /**
         * Forwards the exchange's outcome to the callback on the outer call's executor, reporting it
         * against the outer call.
         */
        public static final class ForwardingCallback {
            public final ExecutorCall outer;
            public final ResultCallback callback;

            ForwardingCallback(ExecutorCall outer, ResultCallback callback) {
                this.outer = outer;
                this.callback = callback;
            }

            void onResponse(Object response) {
                // The callback is given the outer call, not this forwarder.
                outer.callbackExecutor.execute(() -> callback.onResponse(outer, response));
            }

            void onFailure(Throwable throwable) {
                outer.callbackExecutor.execute(new CallbackDispatchTask(this, callback, throwable, 1));
            }
        }
    }
}
