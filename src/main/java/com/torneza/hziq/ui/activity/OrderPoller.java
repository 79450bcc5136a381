/*
 * Polls the server for the status of one order and turns the final status into a PayResultEvent
 * posted on the event bus. The loop runs only while the activity's shared paying flag is true. A
 * paid, refunded or closed status clears the flag, so polling stops after the current pass. A
 * pending status sleeps three seconds before the next request. A paid status also refreshes the
 * cached user features before success is reported. Each network call blocks the thread that runs
 * this Runnable.
 */
package com.torneza.hziq.ui.activity;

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

public class OrderPoller implements Runnable {
   public final BuyVipActivity activity;
   public final String orderId;

   public OrderPoller(BuyVipActivity activity, String orderId) {
      this.activity = activity;
      this.orderId = orderId;
   }

   @Override
   public void run() {
      CommonApiService apiService = HttpUtils.getInstance().getService(CommonApiService.class);
      // The flag is shared with BuyVipActivity, so clearing it there also stops polling at the
      // next check.
      while (activity.paying.get()) {
         final DataResponse<OrderVO> dataResponse = apiService.orderStatus(new OrderStatusDto(orderId));
         OrderVO orderVO = dataResponse.getData();
         if (dataResponse.success()) {
            switch (orderVO.getPayStatus()) {
               case PAID:
                  // The flag is cleared before the feature request, so the loop ends even if that
                  // request fails. That failure is reported through the event instead.
                  activity.paying.set(false);
                  // 立即刷新用户权限
                  final DataResponse<List<UserFeatureVO>> response = apiService.userFeatures(new BaseDto());
                  if (response.success()) {
                     // The new feature list replaces the one in the cached login data and is
                     // written back, so later cache reads see the updated rights.
                     LoginVO loginVO = CacheUtils.getLoginData();
                     loginVO.setUserFeatures(response.getData());
                     CacheUtils.setLoginData(loginVO);
                     EventBusHelper.getInstance().post(new PayResultEvent().setSuccess(true));
                  } else
                     EventBusHelper.getInstance().post(new PayResultEvent().setSuccess(false).setResult("支付成功,获取信息出错,请重启软件"));
                  break;
               case PENDING: {
                  try {
                     // There are 3000 ms between polls. An interrupt only ends this wait early;
                     // polling continues while the flag stays set.
                     Thread.sleep(3000);
                  } catch (InterruptedException e) {
                     e.printStackTrace();
                  }
                  break;
               }
               case REFUNDED:
                  activity.paying.set(false);
                  EventBusHelper.getInstance().post(new PayResultEvent().setSuccess(false).setResult("已退款"));
                  break;
               case CLOSED:
                  activity.paying.set(false);
                  EventBusHelper.getInstance().post(new PayResultEvent().setSuccess(false).setResult("交易已关闭"));
                  break;
            }
         }
      }
   }
}
