package com.torneza.hziq.event;

/**
 * 广播
 */
public class AgainEvent {// 再测一次
}
