package com.elnorex.ad.net.InterfaceManager;

import com.elnorex.ad.net.AppExecutors;
import com.elnorex.ad.net.BaseDto;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.DataResponse;
import com.elnorex.ad.net.HttpUtils;
import com.elnorex.ad.net.common.CommonApiService;
import com.elnorex.ad.net.common.dto.LoginDto;
import com.elnorex.ad.net.common.dto.SendSmsCodeDto;
import com.elnorex.ad.net.common.vo.LoginVO;
import com.elnorex.ad.net.event.AutoLoginEvent;
import com.elnorex.ad.net.event.ConfigEvent;
import com.elnorex.ad.net.event.DeleteUserEvent;
import com.elnorex.ad.net.event.SendSMSEvent;

import java.util.Map;

import events.EventBusHelper;

/**
 * Sign-in side of the maker's API. Each call hands its work to the network thread and answers with
 * an event on the bus.
 */
public class LoginInterface {

    /**
     * A fresh proxy each time; all of them share the one HttpUtils instance and its connection
     * pool.
     */
    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    /** Logs the account in; posts AutoLoginEvent. */
    public static void Login(String userName, String password) {
        AppExecutors.runNetworkIO(new LoginDispatchTask(userName, password, 0));
    }

    /**
     * Logs the stored account in again, quietly, so the login data (features and config) is the
     * server's latest, e.g. after a payment.
     */
    public static void resetLoginDate() {
        // Uses the credentials stored by the last successful login.
        LoginDto account = CacheUtils.getUserPassword();
        AppExecutors.runNetworkIO(new LoginDispatchTask(account.getUserName(), account.getPassword(), 1));
    }

    /** Loads the guest config at start; posts AutoLoginEvent. */
    public static void loadConfigs() {
        AppExecutors.runNetworkIO(() -> {
            // Success and message come from the config request; on failure the cached config is
            // kept.
            DataResponse<Map<String, String>> res = fetchConfig();
            EventBusHelper.getInstance().post(new AutoLoginEvent(res.success(), res.getMessage()));
        });
    }

    /** Loads the config for the register dialog; posts ConfigEvent with the last known config. */
    public static void loadConfigs2() {
        AppExecutors.runNetworkIO(() -> {
            // The result is ignored: on failure the event carries the config cached earlier, and
            // the flag is false when there is none.
            fetchConfig();
            EventBusHelper.getInstance().post(new ConfigEvent(
                    CacheUtils.getLoginData().getConfigBoolean("needVerificationCode", false)));
        });
    }

    /** Deletes the signed-in account after the server checks password; posts DeleteUserEvent. */
    public static void logoutAccount(String password) {
        // The user name comes from the cached session, not from the user; only the password is
        // sent for the server to check.
        AppExecutors.runNetworkIO(new AuthDispatchTask(CacheUtils.getLoginData().getUserName(), password, 0));
    }

    private static DataResponse<Map<String, String>> fetchConfig() {
        DataResponse<Map<String, String>> res = api().loadConfigs(new BaseDto());
        if (res.success()) {
            LoginVO loginVO = CacheUtils.getLoginData();
            // The whole map is replaced, so keys the server no longer sends disappear.
            loginVO.setConfig(res.getData());
            // Written back so the stored login data carries the new config.
            CacheUtils.setLoginData(loginVO);
        }
        return res;
    }

    /** Body of Login: stores the session and the account on success. */
    static void loginWithCredentials(String userName, String password) {
        DataResponse<LoginVO> res = login(userName, password);
        // Posted after the cache is written, so subscribers already see the new session.
        EventBusHelper.getInstance().post(new AutoLoginEvent(res.success(), res.getMessage()));
    }

    /** Body of resetLoginDate: the same login, without an event. */
    static void reloginQuietly(String userName, String password) {
        // The result is ignored; a failure leaves the cached session and account as they were.
        login(userName, password);
    }

    /** Body of logoutAccount: on success the session and the stored account are forgotten. */
    static void deleteAccount(String userName, String password) {
        DataResponse<Object> res = api().deleteUser(new LoginDto(userName, password));
        if (res.success()) {
            // Only on success; after a failed delete the user stays signed in.
            CacheUtils.exitLogin();
        }
        EventBusHelper.getInstance().post(new DeleteUserEvent(res.success(), res.getMessage()));
    }

    /** Body of RegisterInterface.getVerificationCode: asks for a code sent to phone. */
    static void sendSmsCode(String phone) {
        DataResponse<Object> res = api().sendSmsCode(new SendSmsCodeDto(phone));
        EventBusHelper.getInstance().post(new SendSMSEvent(res.success(), res.getMessage()));
    }

    private static DataResponse<LoginVO> login(String userName, String password) {
        DataResponse<LoginVO> res = api().login(new LoginDto(userName, password));
        if (res.success()) {
            // Both are stored only on success, so a failed login keeps the previous account for
            // auto-login.
            CacheUtils.setLoginData(res.getData());
            CacheUtils.setUserPassword(userName, password);
        }
        return res;
    }
}
