package com.elnorex.ad.net;

import com.elnorex.ad.net.util.PublicUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import calls.CallAdapters;
import calls.ResultCallback;
import pool.IdleConnectionPool;
import pool.PaymentHost;

/**
 * Client of the maker's API. getService turns an interface whose methods carry a {@link Post} path
 * into calls that post the one dto argument as JSON to the API base URL (manifest meta-data
 * "API_BASE_URL") and return the answer as the method's DataResponse type. A call that gets no
 * answer returns code -1 instead of throwing.
 */
public final class HttpUtils {
    /**
     * volatile, so the double-checked getInstance never hands another thread a half-built
     * instance.
     */
    private static volatile HttpUtils instance;

    private final Gson gson = new Gson();
    private final IdleConnectionPool pool = new IdleConnectionPool();
    private final String baseUrl;

    private HttpUtils(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    // Read once, so a later change to API_BASE_URL is never seen;
                    // NetApplication.appContext must already be set by then.
                    instance = new HttpUtils(PublicUtil.metadata(NetApplication.appContext, "API_BASE_URL"));
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        // Every method called on the proxy lands in call and must take exactly one dto argument,
        // read as args[0], and carry a Post annotation.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            return call(method, args[0]);
        });
    }

    private DataResponse<?> call(Method method, Object dto) {
        // The Post path is appended as is, so the base URL must end with "/" for paths like
        // "api/config".
        String url = baseUrl + method.getAnnotation(Post.class).value();
        String body = gson.toJson(dto);
        // The full generic type, e.g. DataResponse<List<ProductVO>>, so Gson builds the element
        // types instead of raw maps.
        Type type = method.getGenericReturnType();
        ResponseHolder holder = new ResponseHolder();
        // Delivered on this thread, so the holder is filled when execute returns.
        new CallAdapters.ExecutorCall(Runnable::run, () -> gson.fromJson(post(url, body), type)).execute(holder);
        return holder.response;
    }

    private String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Released in finally whatever happens next, including a non-200 status or a failed read.
        PaymentHost host = pool.acquire(connection);
        try {
            // 10 s to connect and 15 s per read; a timeout leaves post as an IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Any status but 200, even another 2xx, becomes an IOException and its body is never
            // parsed.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                // The whole body is buffered before decoding, so a UTF-8 character split across 4
                // KB chunks still decodes correctly.
                for (int n; (n = in.read(chunk)) != -1; ) {
                    buffer.write(chunk, 0, n);
                }
                return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            pool.release(host);
        }
    }

    /** The API path of a service method, relative to the base URL. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Post {
        String value();
    }

    /**
     * Filled on the calling thread; an answer that is not a DataResponse fails the cast here.
     */
    private static final class ResponseHolder implements ResultCallback {
        DataResponse<?> response;

        @Override
        public void onResponse(CallAdapters.ExecutorCall call, Object response) {
            this.response = (DataResponse<?>) response;
        }

        @Override
        public void onFailure(CallAdapters.ExecutorCall call, Throwable throwable) {
            // Code -1 with a fixed user-facing message; the cause in throwable is dropped.
            this.response = new DataResponse<>(-1, "网络异常，请稍后重试");
        }
    }
}
