package com.elnorex.ad.net.common.vo;

import com.elnorex.ad.net.constants.FeatureEnum;

/**
 * One feature a product grants, amount-limited or not, with the title the product list shows.
 */
public class ProductFeatureVO {
    private FeatureEnum feature;
    private String title;
    /**
     * True when the feature is granted as a number of uses, like UserFeatureVO.limitAmount.
     */
    private boolean limitAmount;

    public FeatureEnum getFeature() {
        return feature;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }
}
