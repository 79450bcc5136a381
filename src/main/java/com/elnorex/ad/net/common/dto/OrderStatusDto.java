package com.elnorex.ad.net.common.dto;

import com.elnorex.ad.net.BaseDto;

/**
 * Asks for the pay status of one of the signed-in user's orders.
 */
public class OrderStatusDto extends BaseDto {
    /**
     * The orderNo from ConfirmOrderVO, as carried by PayEvent.
     */
    public String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
