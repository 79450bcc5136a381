package com.elnorex.ad.net.common.vo;

/**
 * A placed order: its number, and what the pay SDK needs (the Alipay order string, or the WeChat
 * pay request as JSON).
 */
public class ConfirmOrderVO {
    private String orderNo;
    /**
     * The Alipay order string or the WeChat request JSON, according to the order's payType.
     */
    private String payInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
