package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for CSJ's TTAdDislike: only its callback type, which the stand-in express ad calls.
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
