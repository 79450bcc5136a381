package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The ad-config part of the stand-in server: the plain-http config hosts that the splash asks
 * (primary, CDN and backup) serve the files under stubs/server/adconfig/ by path, e.g.
 * /zhishang/&lt;appCode&gt;/config.json and /publicconfig.json; a file the data lacks is a 404.
 * Tests may serve other content for a path and hold the answers back (see the test hooks).
 */
public final class AdConfigApi {
    private static final List<String> HOSTS = Arrays.asList("203.0.113.10", "files.storage.example", "www.mirror.example");
    private static final Path DATA = Paths.get("stubs", "server", "adconfig").toAbsolutePath().normalize();

    private static final Map<String, String> served = new ConcurrentHashMap<>();
    private static volatile CountDownLatch gate = new CountDownLatch(0);

    private AdConfigApi() {
    }

    /** Test hook: answers path (e.g. "zhishang/torneza/config.json") with content, or a 404 when it is null or empty. */
    public static void serve(String path, String content) {
        served.put(path, content == null ? "" : content);
    }

    /** Test hook: a config request gets no answer until release() (or a minute has passed); the server has one thread, so every host waits with it. */
    public static void hold() {
        gate = new CountDownLatch(1);
    }

    public static void release() {
        gate.countDown();
    }

    /** Test hook: the data files again, answered at once. */
    public static void reset() {
        served.clear();
        release();
    }

    static boolean handle(HttpExchange ex, URI uri) throws IOException {
        if (!HOSTS.contains(uri.getHost())) {
            return false;
        }
        try {
            gate.await(1, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        String path = uri.getPath().replaceFirst("^/+", "");
        String content = served.get(path);
        Path file = DATA.resolve(path).normalize();
        if (content != null) {
            StandInServer.send(ex, content.isEmpty() ? 404 : 200, "application/json; charset=utf-8", content.getBytes(StandardCharsets.UTF_8));
        } else if (!"GET".equals(ex.getRequestMethod()) || !file.startsWith(DATA) || !Files.isRegularFile(file)) {
            StandInServer.send(ex, 404, "text/plain", new byte[0]);
        } else {
            String type = file.toString().endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream";
            StandInServer.send(ex, 200, type, Files.readAllBytes(file));
        }
        return true;
    }
}
