package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for every server the app talks to (the quiz backend, the maker's sign-in and billing
 * API, the ad-config hosts), on 127.0.0.1 only. The app keeps its own URLs: the JVM's proxy
 * properties send each plain-http request here, where it arrives with its absolute URL and is
 * answered by host and path. https requests arrive as CONNECT, which this server refuses, so the
 * app's own fallbacks run.
 */
public final class StandInServer {
    private static HttpServer server;

    private StandInServer() {
    }

    /** Starts the server once per JVM and points the proxy properties at it; returns its port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StandInServer::dispatch);
            server.start();
        }
        String port = String.valueOf(server.getAddress().getPort());
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        System.setProperty("http.nonProxyHosts", "");
        return server.getAddress().getPort();
    }

    static void dispatch(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        if (!uri.isAbsolute()) {
            uri = URI.create("http://" + ex.getRequestHeaders().getFirst("Host") + uri);
        }
        try {
            if (!(AccountApi.handle(ex, uri) || QuizApi.handle(ex, uri) || AdConfigApi.handle(ex, uri))) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Writes one whole response. */
    public static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
