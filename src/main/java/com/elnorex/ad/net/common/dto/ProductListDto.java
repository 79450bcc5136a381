package com.elnorex.ad.net.common.dto;

import com.elnorex.ad.net.BaseDto;
import com.elnorex.ad.net.constants.FeatureEnum;

/**
 * Asks for the products that grant feature.
 */
public class ProductListDto extends BaseDto {
    /**
     * Gson sends the constant's name, e.g. "TORNEZA".
     */
    public FeatureEnum feature;

    public ProductListDto(FeatureEnum feature) {
        this.feature = feature;
    }
}
