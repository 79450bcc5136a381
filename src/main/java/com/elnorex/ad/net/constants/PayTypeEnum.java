package com.elnorex.ad.net.constants;

/**
 * Ways to pay an order: the Alipay app or the WeChat app.
 */
public enum PayTypeEnum {
    /**
     * The names go over the wire as is in ConfirmOrderDto.payType.
     */
    ALIPAY_APP,
    WXPAY_APP
}
