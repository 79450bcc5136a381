package com.torneza.hziq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elnorex.ad.net.AppExecutors;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.HttpUtils;
import com.elnorex.ad.net.common.CommonApiService;
import com.elnorex.ad.net.common.dto.LoginDto;
import com.elnorex.ad.net.common.dto.RegisterDto;
import com.elnorex.ad.net.util.SharePreferenceUtils;
import com.hezong.torneza.R;
import com.torneza.hziq.ui.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.LoginDialog;
import app.dialog.LogoutDialog;
import app.dialog.RegisterDialog;
import app.dialog.TipsDialog;
import server.AccountApi;

/** Signing in from the me tab against the stand-in account API: login, register, logout, delete, auto-login. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppDriver {
    /**
     * Shared with SignInRulesTest. It passes the phone-number check that 12800138000 fails.
     */
    static final String PHONE = "13800138000";
    static final String PASSWORD = "secret1";

    @After
    public void closeDialogs() {
        dismissAll();
    }

    @Test
    public void loginFromMeTabShowsUserAndBadge() throws Exception {
        createAccount(PHONE, PASSWORD);
        MainActivity main = openMeTab();
        assertEquals("登录/注册", text(main, R.id.tvUserName));
        // Logged out, the state row has no background. After login it carries the vip image.
        assertNull(main.findViewById(R.id.tvLoginState).getBackground());

        LoginDialog dialog = openLogin(main);
        login(dialog, PHONE, "wrong", true);
        assertTrue(waitToast("用户名或密码错误"));
        assertTrue(dialog.isShowing());
        assertFalse(CacheUtils.isLogin());

        login(dialog, PHONE, PASSWORD, true);
        assertTrue(waitToast("登录成功"));
        assertFalse(dialog.isShowing());
        assertEquals(PHONE, text(main, R.id.tvUserName));
        assertEquals(R.mipmap.setting_vip_normal,
                shadowOf(main.findViewById(R.id.tvLoginState).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llLoginButton).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ivGoLogin).getVisibility());
    }

    @Test
    public void registerWithSmsCodeFromLoginDialogThenLogin() throws Exception {
        AccountApi.setConfig("needVerificationCode", "true");
        MainActivity main = openMeTab();
        LoginDialog login = openLogin(main);
        RegisterDialog register = openRegister(login);
        // The code row appears only after the dialog's own config fetch, so wait rather than check
        // at once.
        assertTrue(AppDriver.runUntil(() -> register.findViewById(R.id.llCode).getVisibility() == View.VISIBLE, 10000));

        type(register, R.id.etPhone, PHONE);
        TextView getCode = register.findViewById(R.id.tvGetCode);
        getCode.performClick();
        // The countdown text proves the request was accepted. The button stays disabled while it
        // runs.
        assertTrue(AppDriver.runUntil(() -> getCode.getText().toString().endsWith("秒后重发"), 10000));
        assertFalse(getCode.isEnabled());
        // The code the server issued for this phone, read from the server side.
        String code = AccountApi.smsCode(PHONE);
        assertNotNull(code);

        type(register, R.id.etVerification, code);
        type(register, R.id.etName, PASSWORD);
        type(register, R.id.etName2, PASSWORD);
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        register.findViewById(R.id.tvLogin).performClick();
        assertTrue(waitToast("注册成功"));
        assertFalse(register.isShowing());
        // Registering closes only the register dialog and does not log in.
        assertTrue(login.isShowing());
        assertFalse(CacheUtils.isLogin());

        login(login, PHONE, PASSWORD, true);
        assertTrue(waitToast("登录成功"));
        assertEquals(PHONE, text(main, R.id.tvUserName));
    }

    @Test
    public void logoutRowAfterConfirmShowsLoggedOut() throws Exception {
        MainActivity main = loggedInMeTab();
        main.findViewById(R.id.llOut).performClick();
        TipsDialog tips = (TipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", tips.messageView.getText().toString());
        tips.findViewById(R.id.rlOk).performClick();
        // Runs the work the confirm posted before anything is checked.
        idle();

        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(CacheUtils.isLogin());
        // Logout clears the stored name as well as the session flag.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertEquals("登录/注册", text(main, R.id.tvUserName));
        assertEquals("尚未登录，无法享受全部功能", text(main, R.id.tvLoginState));
        assertEquals(View.GONE, main.findViewById(R.id.llLoginButton).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivGoLogin).getVisibility());
    }

    @Test
    public void deleteRowRemovesAccountAndLogsOut() throws Exception {
        MainActivity main = loggedInMeTab();
        LogoutDialog dialog = openDelete(main);

        dialog.findViewById(R.id.bt_ok).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // An empty password is refused before any request, so no progress dialog appears.
        assertNull(dialog.progressDialog);

        type(dialog, R.id.etName, PASSWORD);
        dialog.findViewById(R.id.bt_ok).performClick();
        assertTrue(waitToast("注销成功"));
        assertFalse(dialog.isShowing());
        assertFalse(CacheUtils.isLogin());
        assertEquals("登录/注册", text(main, R.id.tvUserName));
        assertEquals(View.GONE, main.findViewById(R.id.llLoginButton).getVisibility());

        LoginDialog login = openLogin(main);
        login(login, PHONE, PASSWORD, true);
        // After the delete, the server no longer accepts these credentials.
        assertTrue(waitToast("用户名或密码错误"));
        assertFalse(CacheUtils.isLogin());
    }

    @Test
    public void nextStartLogsStoredAccountInFromSplash() throws Exception {
        MainActivity first = loggedInMeTab();
        String firstToken = CacheUtils.getLoginData().getToken();
        first.finish();

        ActivityController<SplashActivity> splash = startSplash();
        MainActivity main = toMeTab(splash);
        // No snackbar means the automatic login succeeded.
        assertTrue(snackbars(splash.get()).isEmpty());
        // A different token proves a fresh login from the stored credentials rather than a reused
        // session.
        assertNotEquals(firstToken, CacheUtils.getLoginData().getToken());
        assertTrue(CacheUtils.isLogin());
        assertEquals(PHONE, text(main, R.id.tvUserName));
    }

    @Test
    public void failedAutoLoginShowsSplashSnackbar() throws Exception {
        // Stored credentials with no account on the server make the automatic login fail.
        CacheUtils.setUserPassword(PHONE, PASSWORD);
        ActivityController<SplashActivity> splash = startSplash();
        assertTrue(AppDriver.runUntil(() -> !snackbars(splash.get()).isEmpty(), 15000));
        assertEquals(List.of("初始化失败，请退出应用重新进入！"), snackbars(splash.get()));
        assertFalse(CacheUtils.isLogin());
        // Tears the splash down so it does not outlive the test.
        splash.pause().stop().destroy();
    }

    // ---- how a person drives the app ----

    /** Starts the app (privacy already agreed) and waits for the splash's own network work. */
    static ActivityController<SplashActivity> startSplash() throws InterruptedException {
        // Marked as read so the splash skips the privacy dialog and goes straight to its work.
        SharePreferenceUtils.put("isReadPrivacy", true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        drainNetwork();
        return splash;
    }

    /** Lets the splash move on to the main screen and opens the me tab. */
    static MainActivity toMeTab(ActivityController<SplashActivity> splash) throws Exception {
        Intent next = AppDriver.nextStarted(splash.get(), 20000);
        assertNotNull("the splash moves on to the main screen", next);
        // The splash is destroyed before the main screen is built from its intent.
        splash.pause().stop().destroy();
        MainActivity main = AppDriver.launch(next);
        main.findViewById(R.id.llTabMe).performClick();
        idle();
        return main;
    }

    static MainActivity openMeTab() throws Exception {
        return toMeTab(startSplash());
    }

    /** A registered account logged in through the me tab's login dialog. */
    static MainActivity loggedInMeTab() throws Exception {
        createAccount(PHONE, PASSWORD);
        MainActivity main = openMeTab();
        login(openLogin(main), PHONE, PASSWORD, true);
        assertTrue(waitToast("登录成功"));
        return main;
    }

    static LoginDialog openLogin(MainActivity main) {
        main.findViewById(R.id.llLoginContainer).performClick();
        idle();
        // Relies on the click having opened its dialog by the time the looper is idle.
        return (LoginDialog) ShadowDialog.getLatestDialog();
    }

    static RegisterDialog openRegister(LoginDialog login) {
        login.findViewById(R.id.tvGoRegister).performClick();
        idle();
        return (RegisterDialog) ShadowDialog.getLatestDialog();
    }

    /** The delete row, its confirm, then the password dialog. */
    static LogoutDialog openDelete(MainActivity main) {
        main.findViewById(R.id.llDelete).performClick();
        idle();
        // The first dialog is the confirm. Its OK opens the password dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.rlOk).performClick();
        idle();
        return (LogoutDialog) ShadowDialog.getLatestDialog();
    }

    static void login(LoginDialog dialog, String name, String password, boolean agree) {
        type(dialog, R.id.etPhone, name);
        type(dialog, R.id.etName, password);
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(agree);
        // Without this, waitToast for a text an earlier attempt already showed would pass at once.
        ShadowToast.reset();
        dialog.findViewById(R.id.tvLogin).performClick();
    }

    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static boolean waitToast(String text) throws InterruptedException {
        return AppDriver.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15000);
    }

    /** Open dialogs stay on the bus; closing them keeps them from hearing a later test's events. */
    static void dismissAll() {
        // Copied so dismissing cannot change the list being walked.
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            dialog.dismiss();
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app's network thread has run all it was handed, then delivers its events. */
    static void drainNetwork() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The countdown is queued behind the work already handed to the network executor. await
        // has no timeout, so stuck network work hangs the test.
        AppExecutors.runNetworkIO(done::countDown);
        done.await();
        // Delivers on the main looper what the network work posted.
        idle();
    }

    /** An account on the server, made through the app's own API client. */
    static void createAccount(String name, String password) {
        // Made through the API client directly, bypassing the dialogs.
        assertTrue(api().register(new RegisterDto(name, password, null)).success());
    }

    static boolean canLogIn(String name, String password) {
        return api().login(new LoginDto(name, password)).success();
    }

    static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    /** Texts of the snackbars now shown on the activity. */
    static List<String> snackbars(android.app.Activity activity) {
        List<String> found = new ArrayList<>();
        collectSnackbars(activity.getWindow().getDecorView(), found);
        return found;
    }

    private static void collectSnackbars(View view, List<String> found) {
        // A snackbar is recognised by its content layout. Other views are searched depth-first.
        if (view instanceof com.google.android.material.snackbar.SnackbarContentLayout) {
            found.add(((com.google.android.material.snackbar.SnackbarContentLayout) view).getMessageView().getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSnackbars(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
