package com.elnorex.ad.net.constants;

/**
 * Features a product grants and a user holds. TORNEZA unlocks the test results.
 */
public enum FeatureEnum {
    /**
     * Sent and received by name; renaming a constant breaks the mapping with the API.
     */
    TORNEZA
}
