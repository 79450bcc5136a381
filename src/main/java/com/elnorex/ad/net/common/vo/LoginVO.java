package com.elnorex.ad.net.common.vo;

import java.util.List;
import java.util.Map;

/**
 * What the app knows of its session: the signed-in user (token, name, features), empty for a
 * guest, and the server's config, which guests get too.
 */
public class LoginVO {
    private String token;
    private String userName;
    private List<UserFeatureVO> userFeatures;
    /**
     * Null until a config arrives; the getConfig helpers then return their defaults.
     */
    private Map<String, String> config;

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    public void setConfig(Map<String, String> config) {
        this.config = config;
    }

    /** The config entry key, or defaultValue when the config has none. */
    public String getConfig(String key, String defaultValue) {
        // A null map and an absent key both give defaultValue.
        String value = config == null ? null : config.get(key);
        return value == null ? defaultValue : value;
    }

    public boolean getConfigBoolean(String key, boolean defaultValue) {
        String value = getConfig(key, null);
        // Only "true", in any case and after trimming, is true; any other present value, e.g. "1",
        // is false, not the default.
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }
}
