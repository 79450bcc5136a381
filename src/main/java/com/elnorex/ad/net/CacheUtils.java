package com.elnorex.ad.net;

import android.text.TextUtils;

import com.elnorex.ad.net.common.dto.LoginDto;
import com.elnorex.ad.net.common.vo.LoginVO;
import com.elnorex.ad.net.common.vo.UserFeatureVO;
import com.elnorex.ad.net.constants.FeatureEnum;
import com.elnorex.ad.net.constants.SysConfigEnum;
import com.elnorex.ad.net.util.SharePreferenceUtils;
import com.google.gson.Gson;

import app.dialog.DialogCallback;

/**
 * The session kept in shared preferences: the login data (user, features, the server's config)
 * and the account used for the next start's auto-login. The pay checks answer from these alone:
 * with no config loaded payment is needed, and with no feature nothing can be used.
 */
public final class CacheUtils {
    private static final String KEY_LOGIN_DATA = "loginData";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_PASSWORD = "password";
    private static final Gson GSON = new Gson();

    private CacheUtils() {
    }

    /** The stored login data; an empty one (a guest without config) when nothing is stored. */
    public static LoginVO getLoginData() {
        // Assumes the value stored under this key is a String.
        String json = (String) SharePreferenceUtils.get(KEY_LOGIN_DATA, "");
        LoginVO loginVO = TextUtils.isEmpty(json) ? null : GSON.fromJson(json, LoginVO.class);
        // Never null, so callers can chain getters such as getToken without checks.
        return loginVO == null ? new LoginVO() : loginVO;
    }

    public static void setLoginData(LoginVO loginVO) {
        SharePreferenceUtils.put(KEY_LOGIN_DATA, GSON.toJson(loginVO));
    }

    public static boolean isLogin() {
        // A null or empty token counts as logged out.
        return !TextUtils.isEmpty(getLoginData().getToken());
    }

    /** The account of the last successful login (empty fields when there is none). */
    public static LoginDto getUserPassword() {
        return new LoginDto((String) SharePreferenceUtils.get(KEY_USER_NAME, ""),
                (String) SharePreferenceUtils.get(KEY_PASSWORD, ""));
    }

    public static void setUserPassword(String userName, String password) {
        SharePreferenceUtils.put(KEY_USER_NAME, userName);
        SharePreferenceUtils.put(KEY_PASSWORD, password);
    }

    /** Forgets the user and the stored account; the config stays, as for any guest. */
    public static void exitLogin() {
        LoginVO guest = new LoginVO();
        // The server config is kept so the pay checks still answer from it after logout.
        guest.setConfig(getLoginData().getConfig());
        setLoginData(guest);
        SharePreferenceUtils.put(KEY_USER_NAME, null);
        SharePreferenceUtils.put(KEY_PASSWORD, null);
    }

    /** Payment is needed unless the server's config says "needPay" is false. */
    public static boolean isNeedPay() {
        // true is the default when the config has no needPay, as before any config arrives.
        return getLoginData().getConfigBoolean("needPay", true);
    }

    /** The user holds feature, not expired, and unlimited or with uses left. */
    public static boolean canUse(FeatureEnum feature) {
        UserFeatureVO userFeature = getUserFeature(feature);
        if (userFeature == null) {
            return false;
        }
        Long expireTime = userFeature.getExpireTime();
        // A null expiry means no end; an expiry equal to now already counts as expired.
        if (expireTime != null && expireTime <= System.currentTimeMillis()) {
            return false;
        }
        // Unlimited features pass whatever their amount; limited ones need at least one use left.
        return !userFeature.isLimitAmount() || userFeature.getAmount() > 0;
    }

    /**
     * The user's entry for feature, or null. DialogCallback's test is matchesFeature; its kind
     * plays no part there.
     */
    public static UserFeatureVO getUserFeature(FeatureEnum feature) {
        // Only the first matching entry is returned, so canUse ignores any later duplicates.
        return Linq.of(getLoginData().getUserFeatures()).first(new DialogCallback(feature, 0));
    }

    public static boolean matchesFeature(FeatureEnum feature, UserFeatureVO userFeature) {
        // Enum values are singletons, so identity comparison is enough.
        return userFeature != null && feature == userFeature.getFeature();
    }

    /** The config entry named by config, or "". */
    public static String getConfig(SysConfigEnum config) {
        return getLoginData().getConfig(config.name(), "");
    }
}
