/*
 * Logs the outcome of TTAdSdk initialisation under the "TTAdManagerHolder" tag, and on success
 * also logs TTAdSdk.isInitSuccess().
 */
package ads.banner;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class AdSdkInitCallback implements TTAdSdk.InitCallback{

    @Override
    public void success() {
        Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isInitSuccess());
    }

    @Override
    public void fail(int code, String msg) {
        Log.i("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);
    }
}
