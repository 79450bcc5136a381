package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stands in for the quiz backend (quiz-backend.example, and static.example for answer images),
 * serving the tests of stubs/server/quiz.json, keyed by appKey: the exam description, the question
 * list, the report for a score (a range of numbers, or a letter), and the images, drawn as solid
 * PNGs. An unknown appKey, or a score with no report, gets the backend's error shape.
 */
public final class QuizApi {
    private static final String API = "/interface/bjsj/api/exam/";
    private static final String STATIC = "/interface/static/common/";
    private static JsonObject tests;

    private QuizApi() {
    }

    /** Answers the request if it is the quiz backend's; false otherwise. */
    public static boolean handle(HttpExchange ex, URI uri) throws IOException {
        String host = uri.getHost();
        String path = uri.getPath();
        if (!"quiz-backend.example".equals(host) && !"static.example".equals(host)) {
            return false;
        }
        if (path.startsWith(STATIC) && path.endsWith(".png")) {
            StandInServer.send(ex, 200, "image/png", image(path));
            return true;
        }
        if (!path.startsWith(API)) {
            return false;
        }
        Map<String, String> query = query(uri.getRawQuery());
        JsonObject test = tests().getAsJsonObject(String.valueOf(query.get("appKey")));
        JsonObject reply;
        if (test == null) {
            reply = error(40001, "appKey不存在");
        } else {
            switch (path.substring(API.length())) {
                case "getExamInfo.php":
                    reply = success(test.get("exam"));
                    break;
                case "list.php": {
                    JsonObject data = new JsonObject();
                    data.addProperty("total", test.getAsJsonArray("questions").size());
                    data.add("dataList", test.get("questions"));
                    reply = success(data);
                    break;
                }
                case "getReport.php":
                    reply = report(test, String.valueOf(query.get("score")));
                    break;
                default:
                    return false;
            }
        }
        StandInServer.send(ex, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /** The report whose letter is the score, or whose min..max holds it. */
    private static JsonObject report(JsonObject test, String score) {
        for (JsonElement element : test.getAsJsonArray("reports")) {
            JsonObject report = element.getAsJsonObject();
            boolean matches;
            if (report.has("letter")) {
                matches = report.get("letter").getAsString().equals(score);
            } else {
                try {
                    int value = Integer.parseInt(score);
                    matches = value >= report.get("min").getAsInt() && value <= report.get("max").getAsInt();
                } catch (NumberFormatException e) {
                    matches = false;
                }
            }
            if (matches) {
                JsonObject data = new JsonObject();
                data.addProperty("score", score);
                data.add("description", report.get("description"));
                data.add("result", report.get("result"));
                return success(data);
            }
        }
        return error(40002, "没有该分数的测试报告");
    }

    private static JsonObject success(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 10000);
        reply.addProperty("msg", "success");
        reply.add("data", data);
        return reply;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** A small PNG of one colour, taken from the path, so each image looks the same every time. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    /** The data file, read once; its path is relative to the project directory. */
    private static synchronized JsonObject tests() throws IOException {
        if (tests == null) {
            try (Reader reader = Files.newBufferedReader(Paths.get("stubs", "server", "quiz.json"), StandardCharsets.UTF_8)) {
                tests = JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
        return tests;
    }
}
