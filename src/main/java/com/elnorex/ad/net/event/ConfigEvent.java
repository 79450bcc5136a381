package com.elnorex.ad.net.event;

/**
 * The config as last loaded: whether registering needs an SMS code.
 */
public class ConfigEvent {
    /**
     * False when the config has no needVerificationCode entry or was never loaded.
     */
    private final boolean needVerificationCode;

    public ConfigEvent(boolean needVerificationCode) {
        this.needVerificationCode = needVerificationCode;
    }

    public boolean isNeedVerificationCode() {
        return needVerificationCode;
    }
}
