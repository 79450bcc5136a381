package com.elnorex.ad.net.common.vo;

import com.elnorex.ad.net.constants.FeatureEnum;

/**
 * A feature the user holds: either amount-limited (amount uses left) or unlimited, until
 * expireTime (epoch millis; null never expires).
 */
public class UserFeatureVO {
    private FeatureEnum feature;
    private boolean limitAmount;
    /**
     * Meaningful only when limitAmount is true.
     */
    private long amount;
    /**
     * Boxed so a missing expiry stays null instead of 0.
     */
    private Long expireTime;

    public FeatureEnum getFeature() {
        return feature;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public long getAmount() {
        return amount;
    }

    public Long getExpireTime() {
        return expireTime;
    }
}
