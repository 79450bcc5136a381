package com.elnorex.ad.net.constants;

/**
 * Config entries read by name from the server's config (see CacheUtils.getConfig).
 */
public enum SysConfigEnum {
    /** Text shown on the VIP checkout screen. */
    VIP_DES
}
