package com.elnorex.ad.net.common;

import com.elnorex.ad.net.BaseDto;
import com.elnorex.ad.net.DataResponse;
import com.elnorex.ad.net.HttpUtils.Post;
import com.elnorex.ad.net.common.dto.ConfirmOrderDto;
import com.elnorex.ad.net.common.dto.CutdownFeatureAmountDto;
import com.elnorex.ad.net.common.dto.LoginDto;
import com.elnorex.ad.net.common.dto.OrderStatusDto;
import com.elnorex.ad.net.common.dto.ProductListDto;
import com.elnorex.ad.net.common.dto.RegisterDto;
import com.elnorex.ad.net.common.dto.SendSmsCodeDto;
import com.elnorex.ad.net.common.vo.ConfirmOrderVO;
import com.elnorex.ad.net.common.vo.LoginVO;
import com.elnorex.ad.net.common.vo.OrderVO;
import com.elnorex.ad.net.common.vo.ProductVO;
import com.elnorex.ad.net.common.vo.UserFeatureVO;

import java.util.List;
import java.util.Map;

/**
 * The maker's account and billing API. Each call posts its dto as JSON to the path under the API
 * base URL and blocks until the answer, so it runs off the main thread.
 */
public interface CommonApiService {

    /** The config a guest gets. */
    @Post("api/config")
    DataResponse<Map<String, String>> loadConfigs(BaseDto dto);

    /**
     * On success LoginInterface stores the returned LoginVO as the session, and the credentials
     * for auto-login.
     */
    @Post("api/user/login")
    DataResponse<LoginVO> login(LoginDto dto);

    @Post("api/user/register")
    DataResponse<Object> register(RegisterDto dto);

    @Post("api/sms/send")
    DataResponse<Object> sendSmsCode(SendSmsCodeDto dto);

    /**
     * Carries name and password; the server checks the password before deleting.
     */
    @Post("api/user/delete")
    DataResponse<Object> deleteUser(LoginDto dto);

    @Post("api/user/features")
    DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto);

    /**
     * Answers with the same feature list type as userFeatures.
     */
    @Post("api/user/features/cutdown")
    DataResponse<List<UserFeatureVO>> cutdownFeature(CutdownFeatureAmountDto dto);

    @Post("api/product/list")
    DataResponse<List<ProductVO>> productList(ProductListDto dto);

    /**
     * price is the one the user saw; the answer's payInfo is meant for the SDK matching the dto's
     * payType.
     */
    @Post("api/order/confirm")
    DataResponse<ConfirmOrderVO> confirmOrder(ConfirmOrderDto dto);

    @Post("api/order/status")
    DataResponse<OrderVO> orderStatus(OrderStatusDto dto);
}
