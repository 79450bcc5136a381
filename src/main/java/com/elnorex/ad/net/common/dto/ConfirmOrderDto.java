package com.elnorex.ad.net.common.dto;

import com.elnorex.ad.net.BaseDto;
import com.elnorex.ad.net.constants.PayTypeEnum;

import java.math.BigDecimal;

/**
 * Places an order for one product (by sku, at the price the user saw) to be paid with payType.
 */
public class ConfirmOrderDto extends BaseDto {
    public String sku;
    /**
     * Gson writes the constant name, e.g. ALIPAY_APP.
     */
    public PayTypeEnum payType;
    public String contactPhone;
    public String payDesc;
    /**
     * BigDecimal, so Gson writes the exact price, e.g. 9.90 as 9.90 rather than a rounded double.
     */
    public BigDecimal price;
    public String orderAttr;

    public ConfirmOrderDto(String sku, PayTypeEnum payType, String contactPhone, String payDesc, BigDecimal price, String orderAttr) {
        this.sku = sku;
        this.payType = payType;
        this.contactPhone = contactPhone;
        this.payDesc = payDesc;
        this.price = price;
        this.orderAttr = orderAttr;
    }
}
