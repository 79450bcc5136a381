/*
 * Turns an interface-method call into an ApiCall and lets a subclass decide what the method
 * returns. a builds an HttpBackedCall from the request spec, the arguments, the call factory and
 * the response converter, then passes it to c. a_3 returns the adapter's result directly. b_2 and
 * c_2 treat the last argument as a continuation, enqueue the adapted call with a callback that
 * completes a CancellableSuspension, and return its result; they differ only in BodyCallback
 * versus ResponseCallback.
 */
package retrofit2;

import client.ApiCall;
import client.ApiCallAdapter;
import client.BodyCallback;
import client.BodyConverter;
import client.HttpBackedCall;
import client.RequestSpec;
import client.ResponseCallback;
import client.ServiceInvoker;

import continuation.ContinuationHandle;

import coroutine.CancellableSuspension;

import http.HttpCall;
import http.HttpResponseBody;

import javax.annotation.Nullable;

import util.DpUtils;

/**
 * Adapts an invocation of an interface method into an HTTP call.
 */
public abstract class a_2<ResponseT, ReturnT> extends ServiceInvoker<ReturnT> {

    /**
     * Request spec, call factory and response converter shared by every subclass and passed
     * unchanged to each HttpBackedCall.
     */
    public final RequestSpec a;
    public final HttpCall.Factory b;
    public final BodyConverter<HttpResponseBody, ResponseT> c;

    public a_2(
            RequestSpec requestFactory,
            HttpCall.Factory callFactory,
            BodyConverter<HttpResponseBody, ResponseT> responseConverter) {
        this.a = requestFactory;
        this.b = callFactory;
        this.c = responseConverter;
    }

    @Nullable
    @Override public final ReturnT a(Object[] args) throws Exception {
        // A fresh HttpBackedCall is created on every invocation rather than reused.
        ApiCall<ResponseT> call =
                new HttpBackedCall<>(a, args, b, c);
        return c(call, args);
    }

    @Nullable
    public abstract ReturnT c(ApiCall<ResponseT> call, Object[] args) throws Exception;

    public static final class a_3<ResponseT, ReturnT>
            extends a_2<ResponseT, ReturnT> {
        /**
         * Adapter whose adapt result is returned as the method's value unchanged.
         */
        public final ApiCallAdapter<ResponseT, ReturnT> d;

        public a_3(
                RequestSpec requestFactory,
                HttpCall.Factory callFactory,
                BodyConverter<HttpResponseBody, ResponseT> responseConverter,
                ApiCallAdapter<ResponseT, ReturnT> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public ReturnT c(ApiCall<ResponseT> call, Object[] args) throws Exception {
            return d.adapt(call);
        }
    }

    public static final class b_2<ResponseT> extends a_2<ResponseT, Object> {
        public final ApiCallAdapter<ResponseT, ApiCall<ResponseT>> d;

        public b_2(
                RequestSpec requestFactory,
                HttpCall.Factory callFactory,
                BodyConverter<HttpResponseBody, ResponseT> responseConverter,
                ApiCallAdapter<ResponseT, ApiCall<ResponseT>> callAdapter,
                boolean isNullable) {
            super(requestFactory, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public Object c(ApiCall<ResponseT> call, Object[] args) throws Exception {
            ApiCall adapted = d.adapt(call);

            // The last argument must be the continuation; with no arguments the index is -1, and
            // the array access throws before the try block.
            ContinuationHandle continuation =
                    (ContinuationHandle) args[args.length - 1];
            try {
                CancellableSuspension suspension = new CancellableSuspension<>(DpUtils.intercept(continuation), 1);
                // The cancel handler is built from the adapted call, so cancelling the suspension
                // has that call to act on.
                suspension.setCancelHandler(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1(adapted));
                adapted.enqueue(new BodyCallback(suspension));
                return suspension.getResult();
            } catch (Exception ex) {
                return KotlinExtensions.a(ex, continuation);
            }
        }

    }

    public static final class c_2<ResponseT> extends a_2<ResponseT, Object> {
        public final ApiCallAdapter<ResponseT, ApiCall<ResponseT>> d;

        public c_2(
                RequestSpec requestFactory,
                HttpCall.Factory callFactory,
                BodyConverter<HttpResponseBody, ResponseT> responseConverter,
                ApiCallAdapter<ResponseT, ApiCall<ResponseT>> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.d = callAdapter;
        }

        @Override
        public Object c(ApiCall<ResponseT> call, Object[] args) throws Exception {
            // Same flow as b_2, except that the callback is a ResponseCallback and the cancel
            // handler is the awaitResponse variant.
            ApiCall adapted = d.adapt(call);

            ContinuationHandle continuation =
                    (ContinuationHandle) args[args.length - 1];

            try {
                CancellableSuspension suspension = new CancellableSuspension<>(DpUtils.intercept(continuation), 1);
                suspension.setCancelHandler(new KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1(adapted));
                adapted.enqueue(new ResponseCallback(suspension));
                return suspension.getResult();
            } catch (Exception ex) {
                return KotlinExtensions.a(ex, continuation);
            }
        }
    }
}
