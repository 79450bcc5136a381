package com.elnorex.ad.net.InterfaceManager;

import com.elnorex.ad.net.AppExecutors;
import com.elnorex.ad.net.DataResponse;
import com.elnorex.ad.net.HttpUtils;
import com.elnorex.ad.net.common.CommonApiService;
import com.elnorex.ad.net.common.dto.RegisterDto;
import com.elnorex.ad.net.common.dto.SendSmsCodeDto;
import com.elnorex.ad.net.event.RegisterEvent;

import events.EventBusHelper;

/**
 * Registering an account, with a password alone or with an SMS code; answers with RegisterEvent
 * (and SendSMSEvent for the code). Registering does not log in.
 */
public class RegisterInterface {

    public static void register(String phone, String password) {
        AppExecutors.runNetworkIO(new AuthDispatchTask(phone, password, 1));
    }

    public static void registerBySmsCode(String phone, String password, String code) {
        AppExecutors.runNetworkIO(new CallbackDispatchTask(phone, password, code, 0));
    }

    /**
     * Only the phone of dto is passed on.
     */
    public static void getVerificationCode(SendSmsCodeDto dto) {
        AppExecutors.runNetworkIO(new IdleCleanupTask(dto.getPhone(), 0));
    }

    /**
     * Sends a null code, the form used when the config does not ask for an SMS code.
     */
    static void registerAccount(String phone, String password) {
        registerWithCode(phone, password, null);
    }

    static void registerWithCode(String phone, String password, String code) {
        DataResponse<Object> res = HttpUtils.getInstance().getService(CommonApiService.class)
                .register(new RegisterDto(phone, password, code));
        // Nothing is cached even on success; logging in is a separate call.
        EventBusHelper.getInstance().post(new RegisterEvent(res.success(), res.getMessage()));
    }
}
