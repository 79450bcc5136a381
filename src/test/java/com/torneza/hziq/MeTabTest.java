package com.torneza.hziq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnorex.ad.net.CacheUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hezong.torneza.R;
import com.torneza.hziq.ui.activity.AboutActivity;
import com.torneza.hziq.ui.activity.BuyVipActivity;
import com.torneza.hziq.ui.activity.OpinionActivity;
import com.torneza.hziq.ui.activity.PolicyActivity;
import com.torneza.hziq.ui.activity.ShareActivity;
import com.torneza.hziq.ui.activity.SplashActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.LoginDialog;
import app.dialog.PrivacyDialog;
import app.dialog.TipsDialog;
import server.AccountApi;

/** The me tab's rows and the small screens they open: policy pages, about, share, feedback, large image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class MeTabTest extends AppDriver {
    /**
     * The expected app name in the policy URL, the about screen and the share QR fallback.
     */
    static final String APP_NAME = "智商测试";

    @Test
    public void eachRowOpensWhatItsIndexSays() throws Exception {
        MainActivity main = meTab();
        Intent privacy = clickRow(main, R.id.llPrivacy);
        assertEquals(PolicyActivity.class.getName(), privacy.getComponent().getClassName());
        // Type 2 is the privacy page, 1 the agreement and 3 both, as the titles in the next test
        // confirm.
        assertEquals(2, privacy.getIntExtra("type", 0));
        assertEquals(1, clickRow(main, R.id.llAgreement).getIntExtra("type", 0));
        assertEquals(ShareActivity.class.getName(), clickRow(main, R.id.llShare).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), clickRow(main, R.id.llAbout).getComponent().getClassName());
        assertEquals(OpinionActivity.class.getName(), clickRow(main, R.id.llOpinion).getComponent().getClassName());
        // While logged out, both the container and the state text open the login dialog.
        main.findViewById(R.id.llLoginContainer).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        main.findViewById(R.id.tvLoginState).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        // The login button row shows only when logged in.
        assertEquals(View.GONE, main.findViewById(R.id.llLoginButton).getVisibility());

        // VIP while logged out asks to log in first.
        main.findViewById(R.id.llVip).performClick();
        assertEquals("你还未登录，是否立即登录？", tipsMessage());

        // Logged in: the tab shows the account; VIP opens the purchase page; logout and delete ask first.
        TakeTestTest.loginAs("13800000007");
        // Restarted so the tab reads the new login.
        main = meTab();
        assertEquals("13800000007", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llLoginButton).getVisibility());
        assertEquals(BuyVipActivity.class.getName(), clickRow(main, R.id.llVip).getComponent().getClassName());
        main.findViewById(R.id.llOut).performClick();
        assertEquals("确定退出登录吗？", tipsMessage());
        main.findViewById(R.id.llDelete).performClick();
        assertEquals("确定注销该账号吗？\n注销后将会清除该账号所有数据！", tipsMessage());
        main.findViewById(R.id.llLoginContainer).performClick();
        // Logged in, tapping the container opens no dialog. The latest dialog is still the
        // cancelled tips dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void policyPagesByTypeWithTheirScriptBridge() throws Exception {
        MainActivity main = meTab();
        PolicyActivity privacy = AppDriver.launch(clickRow(main, R.id.llPrivacy));
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tvTitle)).getText().toString());
        WebView web = privacy.findViewById(R.id.webView);
        // The app name, company and QQ reach the remote privacy page in its query.
        assertEquals("https://privacy.example/policy.html?n=" + APP_NAME + "&gs=Torneza&qq=10000",
                shadowOf(web).getLastLoadedUrl());
        // The page's script reads the same values through the bridge named DuanZiObject.
        PolicyActivity.JsInterface bridge = (PolicyActivity.JsInterface) shadowOf(web).getJavascriptInterface("DuanZiObject");
        assertEquals(APP_NAME, bridge.getAppName());
        assertEquals("Torneza", bridge.getCompany());
        assertEquals("10000", bridge.getKefuQQ());
        // searchBoxJavaBridge_ must not be registered.
        assertNull(shadowOf(web).getJavascriptInterface("searchBoxJavaBridge_"));

        PolicyActivity agreement = AppDriver.launch(clickRow(main, R.id.llAgreement));
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("file:///android_asset/user_agreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        PolicyActivity both = AppDriver.launch(new Intent(main, PolicyActivity.class).putExtra("type", 3));
        assertEquals("用户协议和隐私政策", ((TextView) both.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("file:///android_asset/user_agreement_and_privacy.html",
                shadowOf((WebView) both.findViewById(R.id.webView)).getLastLoadedUrl());
        // The shadow WebView does not read the file it is given, so the assets are opened here to
        // prove they exist.
        for (String page : new String[]{"user_agreement.html", "user_agreement_and_privacy.html"}) {
            main.getAssets().open(page).close();
        }
        agreement.findViewById(R.id.ivBack).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void aboutShowsNameQqVersionAndRoundedIcon() throws Exception {
        Activity about = AppDriver.launch(clickRow(meTab(), R.id.llAbout));
        assertEquals(APP_NAME, text(about, R.id.tvAppName));
        assertEquals("客服QQ：10000", text(about, R.id.tvQQ));
        assertEquals("v1.0", text(about, R.id.tvAppVersion));
        ImageView icon = about.findViewById(R.id.ivIcon);
        // Glide replaces the plain icon with the transformed one: transparent corners, opaque centre.
        assertTrue(AppDriver.runUntil(() -> {
            Drawable d = icon.getDrawable();
            if (!(d instanceof BitmapDrawable)) {
                return false;
            }
            Bitmap b = ((BitmapDrawable) d).getBitmap();
            return Color.alpha(b.getPixel(0, 0)) == 0 && Color.alpha(b.getPixel(b.getWidth() / 2, b.getHeight() / 2)) == 255;
        }, 10000));
    }

    @Test
    public void shareQrEncodesDownloadUrlOrElseAppName() throws Exception {
        MainActivity main = meTab();
        // The download URL comes from config fetched at start-up. The share screen reads it from
        // there.
        assertTrue(AppDriver.runUntil(() -> CacheUtils.getLoginData().getConfig("app_download_url", null) != null, 10000));
        Activity share = AppDriver.launch(clickRow(main, R.id.llShare));
        assertEquals(APP_NAME, text(share, R.id.tvAppName));
        assertEquals("http://download.account.example/torneza.apk", qr(share));

        // Without the entry in the server's config, the next start's config makes the code the app name.
        AccountApi.setConfig("app_download_url", null);
        main = meTab();
        assertTrue(AppDriver.runUntil(() -> CacheUtils.getLoginData().getConfig("app_download_url", null) == null, 10000));
        assertEquals(APP_NAME, qr(AppDriver.launch(clickRow(main, R.id.llShare))));
    }

    @Test
    public void opinionCountsRejectsBlankThenThanksAndCloses() throws Exception {
        OpinionActivity opinion = AppDriver.launch(clickRow(meTab(), R.id.llOpinion));
        EditText edit = opinion.findViewById(R.id.etRemark);
        edit.setText("   ");
        // Spaces count toward the counter, but blank text is still rejected.
        assertEquals("3", text(opinion, R.id.tvTextCount));
        opinion.findViewById(R.id.btCommit).performClick();
        idle();
        assertTrue(shows(opinion.getWindow().getDecorView(), "请输入反馈内容"));
        // No progress dialog is created for rejected input.
        assertNull(opinion.progressDialog);

        edit.setText("很好用，谢谢");
        assertEquals("6", text(opinion, R.id.tvTextCount));
        opinion.findViewById(R.id.btCommit).performClick();
        assertTrue(opinion.progressDialog.isShowing());
        // At 1.5 s the screen is still open. By 2.5 s it has thanked and finished, so the close
        // falls in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(opinion.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("提交成功，谢谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertTrue(opinion.isFinishing());
        assertFalse(opinion.progressDialog != null && opinion.progressDialog.isShowing());
    }

    /** Starts the app as a person does (agreeing to the privacy dialog if asked) and opens the me tab. */
    private static MainActivity meTab() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The privacy dialog shows only until it has been agreed to once.
        if (privacy instanceof PrivacyDialog && privacy.isShowing()) {
            privacy.findViewById(R.id.btOpen).performClick();
        }
        // Allows a long limit for the splash's start-up work.
        MainActivity main = AppDriver.launch(AppDriver.nextStarted(splash, 20000));
        main.findViewById(R.id.llTabMe).performClick();
        idle();
        return main;
    }

    /** Clicks a row of the me tab and returns the intent it starts. */
    private static Intent clickRow(MainActivity main, int row) throws Exception {
        main.findViewById(row).performClick();
        // Returns the started intent unlaunched, so callers can check it or launch it.
        return AppDriver.nextStarted(main, 5000);
    }

    private static String tipsMessage() {
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof TipsDialog && tips.isShowing());
        String message = ((TextView) tips.findViewById(R.id.tvMessage)).getText().toString();
        // Cancelled so the next step starts with no dialog open.
        tips.findViewById(R.id.llCancel).performClick();
        return message;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Decodes the QR code that the share screen shows. */
    private static String qr(Activity share) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.ivIcon)).getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // PURE_BARCODE tells zxing the image holds only the code, unrotated, which is how the
        // share bitmap is drawn.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    private static boolean shows(View view, String text) {
        // isShown requires every ancestor to be visible. contentEquals also matches styled text.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
