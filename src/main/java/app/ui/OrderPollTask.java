/*
 * Polls the server for one order's payment status on the calling thread until the host's paying
 * flag is cleared, and reports the outcome as a PayResultEvent on the event bus. Closed and
 * refunded orders end polling with a failure message. A paid order first reloads user features
 * into the cached login data, then posts success. Pending orders wait three seconds before the
 * next request.
 */
package app.ui;

import com.elnorex.ad.net.BaseDto;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.DataResponse;
import com.elnorex.ad.net.HttpUtils;
import com.elnorex.ad.net.common.CommonApiService;
import com.elnorex.ad.net.common.dto.OrderStatusDto;
import com.elnorex.ad.net.common.vo.LoginVO;
import com.elnorex.ad.net.common.vo.OrderVO;
import com.elnorex.ad.net.common.vo.UserFeatureVO;
import com.elnorex.ad.net.event.PayResultEvent;

import java.util.List;

import events.EventBusHelper;

/**
 * 异步轮询订单状态
 */
public class OrderPollTask implements Runnable {

    public final VipBuySheet host;
    public final String orderNo;

    public OrderPollTask(VipBuySheet vipBuySheet, String orderNo) {
        this.host = vipBuySheet;
        this.orderNo = orderNo;
    }

    @Override
    public void run() {
        CommonApiService commonApiService = HttpUtils.getInstance().getService(CommonApiService.class);
        // The loop ends only when paying is cleared, here on a final status or elsewhere by the
        // host. A failed response, or a status outside the four cases, loops again at once with no
        // sleep.
        while (host.paying.get()) {
            OrderStatusDto dto = new OrderStatusDto(orderNo);
            DataResponse<OrderVO> orderStatusResponse = commonApiService.orderStatus(dto);
            OrderVO data = orderStatusResponse.getData();
            if (orderStatusResponse.success()) {
                // data is read only after success() is true, so a failed response never touches
                // it.
                switch (data.getPayStatus()) {
                    case CLOSED:
                        host.paying.set(false);
                        EventBusHelper.getInstance().post(new PayResultEvent().setSuccess(false).setResult("交易已关闭"));
                        break;
                    case PAID:
                        DataResponse<List<UserFeatureVO>> userFeatures = commonApiService
                                .userFeatures(new BaseDto());
                        if (userFeatures.success()) {
                            // paying is cleared before the cache update and the success post, so
                            // the loop ends after this pass.
                            host.paying.set(false);
                            LoginVO loginVO = CacheUtils.getLoginData();
                            loginVO.setUserFeatures(userFeatures.getData());
                            CacheUtils.setLoginData(loginVO);
                            EventBusHelper.getInstance().post(new PayResultEvent().setSuccess(true));
                        } else {
                            // paying stays set on this branch, so polling goes on with the next
                            // status request.
                            EventBusHelper.getInstance().post(new PayResultEvent().setSuccess(false).setResult("支付成功,获取信息出错,请重启软件"));
                        }
                        break;
                    case REFUNDED:
                        host.paying.set(false);
                        EventBusHelper.getInstance().post(new PayResultEvent().setSuccess(false).setResult("已退款"));
                        break;
                    case PENDING:
                        try {
                            // An interrupt is only logged, so interrupting this thread does not
                            // stop polling; only clearing paying does.
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }
}
