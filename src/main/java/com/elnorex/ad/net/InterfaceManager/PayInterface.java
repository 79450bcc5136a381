/*
 * Static payment and membership calls that return at once and do their work on AppExecutors'
 * network IO thread. Each gets CommonApiService from HttpUtils. Results reach the app only as side
 * effects: the cached login data is updated, a confirmed order goes to PayDao, or a list or
 * PayEvent is posted on the default event bus.
 */
package com.elnorex.ad.net.InterfaceManager;

import android.app.Activity;
import android.content.Context;

import com.elnorex.ad.net.AppExecutors;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.DataResponse;
import com.elnorex.ad.net.HttpUtils;
import com.elnorex.ad.net.PayDao;
import com.elnorex.ad.net.common.CommonApiService;
import com.elnorex.ad.net.common.dto.ConfirmOrderDto;
import com.elnorex.ad.net.common.dto.CutdownFeatureAmountDto;
import com.elnorex.ad.net.common.dto.ProductListDto;
import com.elnorex.ad.net.common.vo.ConfirmOrderVO;
import com.elnorex.ad.net.common.vo.LoginVO;
import com.elnorex.ad.net.common.vo.ProductVO;
import com.elnorex.ad.net.common.vo.UserFeatureVO;
import com.elnorex.ad.net.constants.FeatureEnum;
import com.elnorex.ad.net.constants.PayTypeEnum;
import com.elnorex.ad.net.event.PayEvent;
import com.elnorex.ad.net.util.PublicUtil;

import events.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

public class PayInterface {

    /**
     * On success, the cached login's user features are replaced with the server's list and saved
     * back. On failure the cache is left unchanged.
     */
    public static void cutdownFeature(CutdownFeatureAmountDto dto) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<UserFeatureVO>> res = HttpUtils.getInstance().getService(CommonApiService.class).cutdownFeature(dto);
            if (res.success()) {
                LoginVO loginVO = CacheUtils.getLoginData();
                loginVO.setUserFeatures(res.getData());
                CacheUtils.setLoginData(loginVO);
            }
        });
    }

    /**
     * The server first confirms an order built from the product's SKU and price, the pay type,
     * contact phone, order attributes and a note on which payment apps are installed.
     */
    public static void pay(Activity activity, ProductVO productVO, PayTypeEnum payTypeEnum, String contactPhone, String orderAttr) {

        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                CommonApiService client = HttpUtils.getInstance().getService(CommonApiService.class);
                DataResponse<ConfirmOrderVO> res = client.confirmOrder(new ConfirmOrderDto(productVO.getSku(),
                        payTypeEnum, contactPhone, getPaydesc(activity), productVO.getPrice(), orderAttr));
                // A confirmed order opens the Alipay or WeChat app flow. Any other pay type does
                // nothing after confirmation.
                if (res.success()) {
                    if (payTypeEnum == PayTypeEnum.ALIPAY_APP) {
                        PayDao.getInstance().goAlipay(activity, res.getData());
                    } else if (payTypeEnum == PayTypeEnum.WXPAY_APP) {
                        PayDao.getInstance().goWeiXinPay(activity, res.getData());
                    }
                } else if (res.getCode() != 900) {
                    // failures with code 900 are not posted as a pay event
                    EventBusHelper.getDefault().post(new PayEvent().setSucceed(false).setMsg(res.getMessage()));
                }
            }
        });
    }

    /**
     * Checks whether the Alipay and WeChat packages are installed. With both present it returns "有
     * 支付宝；有 微信。", and with neither "无 支付宝；无 微信。".
     */
    private static String getPaydesc(Context context) {
        StringBuffer stringBuffer = new StringBuffer();
        if (PublicUtil.checkApkExist(context, "com.eg.android.AlipayGphone"))
            stringBuffer.append("有 支付宝；");
        else
            stringBuffer.append("无 支付宝；");
        if (PublicUtil.checkApkExist(context, "com.tencent.mm"))
            stringBuffer.append("有 微信。");
        else
            stringBuffer.append("无 微信。");
        return stringBuffer.toString();
    }


    public static void getVipList() {
        AppExecutors.runNetworkIO(() -> {
            // The product list is always requested for FeatureEnum.TORNEZA, whatever screen asks
            // for it.
            List<ProductVO> list = HttpUtils.getInstance().getService(CommonApiService.class).productList(new ProductListDto(FeatureEnum.TORNEZA)).getData();
            // A null data field is posted as an empty ArrayList, so subscribers to the list event
            // always get a list.
            EventBusHelper.getDefault().post(list == null ? new ArrayList<>() : list);
        });
    }


}
