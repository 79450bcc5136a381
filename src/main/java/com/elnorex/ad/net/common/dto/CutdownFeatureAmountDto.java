package com.elnorex.ad.net.common.dto;

import com.elnorex.ad.net.BaseDto;

/**
 * Uses up amount of the signed-in user's amount-limited feature.
 */
public class CutdownFeatureAmountDto extends BaseDto {
    public String feature;
    /**
     * Stays 0 unless setAmount is called; setters return this for chaining.
     */
    public int amount;

    public CutdownFeatureAmountDto setFeature(String feature) {
        this.feature = feature;
        return this;
    }

    public CutdownFeatureAmountDto setAmount(int amount) {
        this.amount = amount;
        return this;
    }
}
