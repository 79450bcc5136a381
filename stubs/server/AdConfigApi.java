package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * The ad-config part of the stand-in server: the plain-http config hosts that the splash asks
 * (primary, CDN and backup) serve the files under stubs/server/adconfig/ by path, e.g.
 * /zhishang/&lt;appCode&gt;/config.json and /publicconfig.json; a file the data lacks is a 404.
 */
final class AdConfigApi {
    private static final List<String> HOSTS = Arrays.asList("203.0.113.10", "files.storage.example", "www.mirror.example");
    private static final Path DATA = Paths.get("stubs", "server", "adconfig").toAbsolutePath().normalize();

    private AdConfigApi() {
    }

    static boolean handle(HttpExchange ex, URI uri) throws IOException {
        if (!HOSTS.contains(uri.getHost())) {
            return false;
        }
        Path file = DATA.resolve(uri.getPath().replaceFirst("^/+", "")).normalize();
        if (!"GET".equals(ex.getRequestMethod()) || !file.startsWith(DATA) || !Files.isRegularFile(file)) {
            StandInServer.send(ex, 404, "text/plain", new byte[0]);
        } else {
            String type = file.toString().endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream";
            StandInServer.send(ex, 200, type, Files.readAllBytes(file));
        }
        return true;
    }
}
