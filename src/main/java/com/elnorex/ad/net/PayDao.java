package com.elnorex.ad.net;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.elnorex.ad.net.common.vo.ConfirmOrderVO;
import com.elnorex.ad.net.event.PayEvent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import events.EventBusHelper;

/**
 * Hands a placed order to the Alipay SDK or, through the IWXAPI set by the screen, to WeChat.
 * Whatever the SDK answers, only the server knows whether the order got paid, so a handed-over
 * order is posted as a succeeded PayEvent for its status to be polled.
 */
public final class PayDao {
    private static final PayDao INSTANCE = new PayDao();

    /**
     * volatile: set by the screen and read on whichever thread starts WeChat pay.
     */
    private volatile IWXAPI api;

    private PayDao() {
    }

    public static PayDao getInstance() {
        return INSTANCE;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }

    /** Blocks until Alipay returns, so it runs on the network thread. */
    public void goAlipay(Activity activity, ConfirmOrderVO order) {
        // The SDK's answer is ignored; whether the order got paid is learned by polling the
        // server.
        new PayTask(activity).payV2(order.getPayInfo(), true);
        // Posted as succeeded even when the user cancelled in Alipay.
        EventBusHelper.getInstance().post(new PayEvent().setSucceed(true).setOrderNo(order.getOrderNo()));
    }

    /** payInfo holds the WeChat pay request's fields as JSON. */
    public void goWeiXinPay(Activity activity, ConfirmOrderVO order) {
        // A missing key makes getAsString throw on null, so payInfo must carry all seven fields.
        JsonObject info = JsonParser.parseString(order.getPayInfo()).getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = info.get("appId").getAsString();
        req.partnerId = info.get("partnerId").getAsString();
        req.prepayId = info.get("prepayId").getAsString();
        req.nonceStr = info.get("nonceStr").getAsString();
        req.timeStamp = info.get("timeStamp").getAsString();
        req.packageValue = info.get("packageValue").getAsString();
        req.sign = info.get("sign").getAsString();
        // Read once, so the null check and sendReq use the same instance even if setApi runs in
        // between.
        IWXAPI wxApi = api;
        // With no API set or a refused request, the failed PayEvent carries no order number, so
        // nothing gets polled.
        if (wxApi != null && wxApi.sendReq(req)) {
            EventBusHelper.getInstance().post(new PayEvent().setSucceed(true).setOrderNo(order.getOrderNo()));
        } else {
            EventBusHelper.getInstance().post(new PayEvent().setSucceed(false).setMsg("无法打开微信支付，请使用其他支付方式"));
        }
    }
}
