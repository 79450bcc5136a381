package app.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torneza.hziq.bean.IQQuestionBean;
import com.torneza.hziq.util.DesEnum;

import config.AppConfig;

/**
 * Client of the quiz backend: a GET whose JSON reply Gson reads into the app's beans.
 */
public final class ExamApi {
    /**
     * One Gson is shared by all calls; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    private ExamApi() {
    }

    /**
     * The appKey the backend knows the test of this name by; "" when no test has the name, which
     * the backend answers with its error.
     */
    public static String appKey(String testName) {
        for (DesEnum desEnum : DesEnum.values()) {
            if (desEnum.getDesc().equals(testName)) {
                return desEnum.getAppKey();
            }
        }
        // Names matching no entry fall back to UN_KNOW's appKey.
        return DesEnum.UN_KNOW.getAppKey();
    }

    /** The question list of a test; null when the backend cannot be reached. */
    public static IQQuestionBean fetchQuestions(String url) {
        return fetch(url, IQQuestionBean.class);
    }

    /** GETs url and reads its body as type; null when the request or the reading fails. */
    public static <T> T fetch(String url, Class<T> type) {
        // An empty body counts as a failed request and gives null without parsing.
        String body = AppConfig.fetchConfig(url);
        try {
            return body.isEmpty() ? null : GSON.fromJson(body, type);
        } catch (JsonParseException e) {
            Log.e("ExamApi", "请求失败：" + url, e);
            return null;
        }
    }
}
