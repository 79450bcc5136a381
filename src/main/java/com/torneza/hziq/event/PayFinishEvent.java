package com.torneza.hziq.event;

/**
 * 支付完成广播
 */
public class PayFinishEvent {
}
