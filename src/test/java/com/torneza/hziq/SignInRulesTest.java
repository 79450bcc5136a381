package com.torneza.hziq;

import static com.torneza.hziq.SignInTest.PASSWORD;
import static com.torneza.hziq.SignInTest.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.elnorex.ad.net.CacheUtils;
import com.hezong.torneza.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.LoginDialog;
import app.dialog.LogoutDialog;
import app.dialog.RegisterDialog;
import server.AccountApi;

/** The checks the sign-in dialogs make before sending, and the server's refusals they show. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest extends AppDriver {
    /**
     * Toast for an unchecked agreement box. Both dialogs check it last, so it is the last local
     * check in each sequence below.
     */
    static final String AGREE = "请阅读并同意《用户协议》《隐私政策》";

    @After
    public void closeDialogs() {
        SignInTest.dismissAll();
    }

    @Test
    public void loginChecksEachFieldInOrderAndSendsNothing() throws Exception {
        SignInTest.createAccount(PHONE, PASSWORD);
        LoginDialog dialog = SignInTest.openLogin(SignInTest.openMeTab());
        // A name of spaces alone is refused as empty, so the name check looks past whitespace.
        SignInTest.login(dialog, "  ", PASSWORD, true);
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        SignInTest.login(dialog, PHONE, "", true);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        SignInTest.login(dialog, PHONE, PASSWORD, false);
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());

        // login() cleared the toasts before the last click. One toast and no progress dialog after
        // the network drains show that no request was sent.
        SignInTest.drainNetwork();
        assertNull(dialog.progressDialog);
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(CacheUtils.isLogin());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void registerWithCodeChecksEachFieldBeforeSending() throws Exception {
        // Set before the dialog opens, because the dialog fetches this setting only after it
        // opens.
        AccountApi.setConfig("needVerificationCode", "true");
        RegisterDialog dialog = openRegister();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llCode).getVisibility());

        View getCode = dialog.findViewById(R.id.tvGetCode);
        getCode.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // This number is not empty, so it reaches the phone-number check and fails there.
        SignInTest.type(dialog, R.id.etPhone, "12800138000");
        getCode.performClick();
        assertEquals("用户名只能输入手机号码", ShadowToast.getTextOfLatestToast());
        // The button stays enabled because no countdown started.
        assertTrue(getCode.isEnabled());

        // Each row holds phone, code, password, confirm and the expected toast. Each row fixes one
        // more field, so each toast is the first failing check, which pins the order of the
        // checks.
        String[][] steps = {
                {"", "", "", "", "用户名不能为空"},
                {PHONE, "", "", "", "请输入验证码"},
                {PHONE, "12", "", "", "验证码错误"},
                {PHONE, "1234", "", "", "密码不能为空"},
                {PHONE, "1234", PASSWORD, "", "确认密码不能为空"},
                {PHONE, "1234", PASSWORD, "other", "两次输入的密码不一致"},
                {PHONE, "1234", PASSWORD, PASSWORD, AGREE},
        };
        for (String[] step : steps) {
            SignInTest.type(dialog, R.id.etPhone, step[0]);
            // The local check judges the code's form alone: "1234" passes although no code was
            // ever requested.
            SignInTest.type(dialog, R.id.etVerification, step[1]);
            SignInTest.type(dialog, R.id.etName, step[2]);
            SignInTest.type(dialog, R.id.etName2, step[3]);
            dialog.findViewById(R.id.tvLogin).performClick();
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        // A request sent would have come back with the server's refusal as the latest toast.
        SignInTest.drainNetwork();
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());
        // The refused number never had a code issued.
        assertNull(AccountApi.smsCode("12800138000"));
    }

    @Test
    public void registerWithoutCodeWhenNotRequiredAndRefusesTakenName() throws Exception {
        RegisterDialog dialog = openRegister();
        // Without the setting, the code row stays hidden and registration needs no code.
        assertEquals(View.GONE, dialog.findViewById(R.id.llCode).getVisibility());
        fillRegister(dialog);
        assertTrue(SignInTest.waitToast("注册成功"));
        assertFalse(dialog.isShowing());
        assertTrue(SignInTest.canLogIn(PHONE, PASSWORD));

        RegisterDialog again = openRegister();
        fillRegister(again);
        assertTrue(SignInTest.waitToast("该账号已注册"));
        // The server refuses the second registration of the same phone, and the dialog stays open.
        assertTrue(again.isShowing());
    }

    @Test
    public void deleteWithWrongPasswordKeepsAccountAndSession() throws Exception {
        LogoutDialog dialog = SignInTest.openDelete(SignInTest.loggedInMeTab());
        SignInTest.type(dialog, R.id.etName, "wrong");
        dialog.findViewById(R.id.bt_ok).performClick();
        assertTrue(SignInTest.waitToast("密码错误"));
        assertTrue(dialog.isShowing());
        assertTrue(CacheUtils.isLogin());
        // The refused delete leaves the original password working on the server.
        assertTrue(SignInTest.canLogIn(PHONE, PASSWORD));
    }

    /** The me tab's login row, then the login dialog's register link, once its config arrived. */
    private static RegisterDialog openRegister() throws Exception {
        RegisterDialog dialog = SignInTest.openRegister(SignInTest.openLogin(SignInTest.openMeTab()));
        // Lets the dialog's config fetch finish, so the code row's visibility is final.
        SignInTest.drainNetwork();
        return dialog;
    }

    private static void fillRegister(RegisterDialog dialog) {
        SignInTest.type(dialog, R.id.etPhone, PHONE);
        SignInTest.type(dialog, R.id.etName, PASSWORD);
        SignInTest.type(dialog, R.id.etName2, PASSWORD);
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        // Cleared so the wait sees only this click's toast, not an earlier "注册成功".
        ShadowToast.reset();
        dialog.findViewById(R.id.tvLogin).performClick();
    }
}
