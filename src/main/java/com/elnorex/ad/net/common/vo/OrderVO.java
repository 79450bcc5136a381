package com.elnorex.ad.net.common.vo;

/**
 * An order's pay status as the server knows it.
 */
public class OrderVO {
    /**
     * Null when the server sends a status not listed here, as Gson maps unknown enum names to
     * null.
     */
    private PayStatus payStatus;

    public PayStatus getPayStatus() {
        return payStatus;
    }

    public enum PayStatus {
        PENDING,
        PAID,
        CLOSED,
        REFUNDED
    }
}
