package com.elnorex.ad.net.event;

/**
 * An order handed to the pay SDK (succeed, with its order number, so its status can be polled), or
 * an order that could not be placed (with the message why).
 */
public class PayEvent {
    /**
     * Defaults to false; a succeeded event carries orderNo, a failed one msg and no orderNo.
     */
    private boolean succeed;
    private String msg;
    private String orderNo;

    public boolean isSucceed() {
        return succeed;
    }

    public PayEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public PayEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public PayEvent setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
}
