package com.torneza.hziq.event;

/**
 * 广播
 */
public class RefreshHistoryEvent {// 刷新历史
}
