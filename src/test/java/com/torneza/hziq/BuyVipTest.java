package com.torneza.hziq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.HttpUtils;
import com.elnorex.ad.net.common.CommonApiService;
import com.elnorex.ad.net.common.dto.LoginDto;
import com.elnorex.ad.net.common.dto.RegisterDto;
import com.elnorex.ad.net.constants.FeatureEnum;
import com.hezong.torneza.R;
import com.torneza.hziq.bean.HistoryBean;
import com.torneza.hziq.ui.activity.BuyVipActivity;
import com.torneza.hziq.ui.activity.IQResultActivity;
import com.torneza.hziq.ui.activity.IQShowVipActivity;
import com.torneza.hziq.ui.activity.TorneZaActivity;
import com.torneza.hziq.util.DesEnum;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.DbManager;
import app.dialog.LoginDialog;
import app.dialog.TipsDialog;
import app.ui.QuestionFragment;
import app.ui.ReviewFragment;
import app.ui.ShowVipFragment;
import app.ui.TestFragment;
import app.ui.VipBuySheet;
import server.AccountApi;

/** Buying VIP from the app's own screens against the stand-in billing API, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyVipTest extends AppDriver {
    static final String PHONE = "13900000005";
    static final String PASSWORD = "pw123456";
    /**
     * Holds every screen started through open. The list is static and shared across tests, so
     * closeOpened tears the screens down and clears it.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set by takeTest. This is the test screen that starts the result screen and the VIP page.
     */
    static TorneZaActivity lastTest;

    @After
    public void closeAll() {
        closeOpened();
    }

    static void closeOpened() {
        // Stops the poll threads and takes every screen and dialog off the bus for the next test.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            d.dismiss();
        }
        for (ActivityController<?> c : opened) {
            Activity a = c.get();
            // Clearing paying ends each screen's poll loop. The sheet's flag lives on the page's
            // featureDialog.
            if (a instanceof BuyVipActivity) {
                ((BuyVipActivity) a).paying.set(false);
            } else if (a instanceof IQShowVipActivity && page((IQShowVipActivity) a).featureDialog != null) {
                page((IQShowVipActivity) a).featureDialog.paying.set(false);
            }
            // Skips screens the flow under test has already finished.
            if (!a.isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        opened.clear();
        // Runs the destroy callbacks and dismissals before the next test.
        idle();
    }

    @Test
    public void buyOnceCardOpensSheetWithPriceAndAlipayAndShowsServerRefusal() throws Exception {
        createAccount();
        IQShowVipActivity vip = vipPageFromLockedResult(open(mainIntent()));
        VipBuySheet sheet = openSheet(vip);
        assertEquals("3.00 元", sheet.binding.tvPrice.getText().toString());
        assertEquals(View.GONE, sheet.binding.wechatPayCard.getVisibility());
        assertEquals(View.VISIBLE, sheet.binding.aliyPayCard.getVisibility());

        // The account is gone on the server: the order is refused with the server's message.
        assertTrue(api().deleteUser(new LoginDto(PHONE, PASSWORD)).success());
        sheet.binding.aliyPayCard.performClick();
        assertTrue(waitToast("登录已失效，请重新登录"));
        // No order is recorded when the server refuses.
        assertNull(AccountApi.lastOrderNo());
        assertFalse(sheet.paying.get());
    }

    @Test
    public void buyVipFromMeTabListsUnlimitedProductsPaysThenNotesVip() throws Exception {
        createAccount();
        MainActivity main = open(mainIntent());
        main.findViewById(R.id.llTabMe).performClick();
        idle();
        main.findViewById(R.id.llVip).performClick();
        confirmAndLogIn();
        // The buy screen is started from main only after login.
        BuyVipActivity buy = open(AppDriver.nextStarted(main, 10000));
        assertTrue(AppDriver.runUntil(() -> buy.adapter.getItemCount() > 0, 10000));
        // Only unlimited products are listed. The once product is left out.
        assertEquals(List.of("TORNEZA_MONTH", "TORNEZA_YEAR", "TORNEZA_LIFETIME"), BuyVipRulesTest.skus(buy.adapter.products));
        assertEquals("TORNEZA_YEAR", buy.adapter.selectedProduct.getSku());
        View year = row(buy.binding.recyclerView, 1);
        assertTrue(year.findViewById(R.id.ll_product_wrapper).isSelected());
        assertEquals("365天无限次查看测试结果", ((TextView) year.findViewById(R.id.tv_product_features)).getText().toString());
        // The year row shows 49.90 and is the preselected one.
        assertEquals("49.90", ((TextView) year.findViewById(R.id.tv_current_price)).getText().toString());
        assertEquals("开通VIP会员，无限次查看全部测试结果", buy.binding.descText.getText().toString());
        assertEquals(View.INVISIBLE, buy.binding.wechatPayCard.getVisibility());
        assertTrue(buy.binding.aliyPayCard.getVisibility() == View.VISIBLE && buy.binding.aliyPayCard.isSelected());
        // The account is not yet VIP, so the "already VIP" toast must not have appeared.
        assertFalse("提示：当前已是VIP会员".equals(ShadowToast.getTextOfLatestToast()));

        buy.binding.aliyPayCard.performClick();
        // paying turns true once the order is placed and polling starts, with the progress dialog
        // up.
        assertTrue(AppDriver.runUntil(buy.paying::get, 15000) && buy.progressDialog.isShowing());
        assertTrue(AccountApi.markOrder(AccountApi.lastOrderNo(), "PAID"));
        AlertDialog done = waitAlert("支付成功");
        assertFalse(buy.progressDialog != null && buy.progressDialog.isShowing());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(buy.isFinishing());
        // The buy screen reports RESULT_OK to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
        assertTrue(CacheUtils.canUse(FeatureEnum.TORNEZA));

        // A second tap, now as VIP, still starts the screen but toasts that the user is already
        // VIP.
        main.findViewById(R.id.llVip).performClick();
        open(AppDriver.nextStarted(main, 5000));
        assertEquals("提示：当前已是VIP会员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayOrderPollsWhilePendingThenPaidOpensOnlyThatTestsLockedResult() throws Exception {
        createAccount();
        MainActivity main = open(mainIntent());
        // A locked record of a test taken earlier is tapped and its login prompt cancelled: no payment is for it.
        DbManager.getInstance().saveHistory(new HistoryBean().setTitle(DesEnum.IQDES.getDesc()).setScore("120")
                .setUpdateTime(System.currentTimeMillis()));
        main.findViewById(R.id.llTabHistory).performClick();
        idle();
        // The history list loads asynchronously.
        assertTrue(AppDriver.runUntil(() -> main.scenicFragment.historyAdapter.getItemCount() == 1, 5000));
        row(main.scenicFragment.binding.recyclerView, 0).findViewById(R.id.itemView).performClick();
        TipsDialog ask = (TipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("你还未登录，是否立即登录？", ask.messageView.getText().toString());
        // Cancelling leaves the app logged out, so the next locked result asks for login again.
        ask.findViewById(R.id.llCancel).performClick();
        IQShowVipActivity vip = vipPageFromLockedResult(main);
        assertTrue(page(vip).binding.textCountText.getText().toString().matches("9\\.(6\\d|70)W"));
        VipBuySheet sheet = openSheet(vip);
        sheet.binding.aliyPayCard.performClick();
        assertTrue(AppDriver.runUntil(sheet.paying::get, 15000));
        assertNotNull(AccountApi.lastOrderNo());
        // Runs for 4 s while the order is pending: polling continues and nothing is unlocked.
        AppDriver.runUntil(() -> false, 4000);
        assertTrue(sheet.paying.get() && !CacheUtils.canUse(FeatureEnum.TORNEZA));

        assertTrue(AccountApi.markOrder(AccountApi.lastOrderNo(), "PAID"));
        AlertDialog done = waitAlert("支付成功");
        assertFalse(sheet.paying.get());
        assertTrue(CacheUtils.canUse(FeatureEnum.TORNEZA));
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(vip.isFinishing());
        // Only the locked result of the test just taken opens, carrying its own score and desEnum.
        Intent result = AppDriver.nextStarted(lastTest, 5000);
        assertEquals(IQResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(lastTest.resultFragment.score, result.getStringExtra("score"));
        assertEquals(lastTest.resultFragment.desEnum, result.getSerializableExtra("desEnum"));
        // The earlier history record must not start a report.
        TakeTestTest.noReportStarted();
    }

    // ---- driving the app ----

    static Intent mainIntent() {
        // The component is set by package and class name, so open can load the activity class from
        // it.
        return new Intent(Intent.ACTION_MAIN).setClassName("com.hezong.torneza", MainActivity.class.getName());
    }

    /** Finishes a test logged out, asks for the result, logs in at the prompt: the VIP page opens. */
    static IQShowVipActivity vipPageFromLockedResult(MainActivity main) throws Exception {
        // While logged out, asking for the result brings up the login prompt.
        takeTest(main).binding.btnShowResult.performClick();
        confirmAndLogIn();
        IQShowVipActivity vip = open(AppDriver.nextStarted(lastTest, 10000));
        ShowVipFragment page = page(vip);
        // selectedProduct is set once the product list has arrived.
        assertTrue(AppDriver.runUntil(() -> page.selectedProduct != null, 10000));
        return vip;
    }

    static VipBuySheet openSheet(IQShowVipActivity vip) {
        ShowVipFragment page = page(vip);
        page.binding.buyOnceCard.performClick();
        idle();
        VipBuySheet sheet = page.featureDialog;
        assertTrue(sheet.getDialog().isShowing());
        return sheet;
    }

    static AlertDialog waitAlert(String message) throws InterruptedException {
        // The latest alert itself must carry the message. An earlier alert with the same text does
        // not count once another has replaced it.
        assertTrue(AppDriver.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 20000));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static <T extends Activity> T open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the screen through create, start and resume. The controller is recorded for
        // closeOpened.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle();
        return c.get();
    }

    /** Takes the stress test (three text questions) from the home tab to its finish screen. */
    static ReviewFragment takeTest(MainActivity main) throws Exception {
        main.homeFragment.getView().findViewById(R.id.idYaLi).performClick();
        TorneZaActivity test = open(AppDriver.nextStarted(main, 5000));
        lastTest = test;
        TestFragment des = (TestFragment) test.currentFragment;
        // The progress dialog existing and then hidden marks the questions as loaded. Null means
        // loading has not started.
        assertTrue(AppDriver.runUntil(() -> des.progressDialog != null && !des.progressDialog.isShowing(), 10000));
        des.binding.btnBeginCard.performClick();
        idle();
        QuestionFragment q = test.questionFragment;
        assertTrue(AppDriver.runUntil(() -> q.progressDialog != null && !q.progressDialog.isShowing(), 10000));
        for (int i = 0; i < 3; i++) {
            // Always taps the first answer, once for each of the three questions.
            row(q.binding.recyclerView, 0).findViewById(R.id.itemView).performClick();
            idle();
        }
        assertTrue(AppDriver.runUntil(() -> test.resultFragment != null && test.resultFragment.isVisible(), 5000));
        return test.resultFragment;
    }

    static View row(RecyclerView list, int i) {
        // Measuring and laying the list out at 1000 x 3000 px is what creates its rows here.
        // getChildAt counts laid-out rows, which match adapter positions only while the list is
        // not scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(i);
    }

    /** Logs in with the login dialog on screen, confirming the "not logged in" prompt first if it shows. */
    static void confirmAndLogIn() throws InterruptedException {
        idle();
        // Any other dialog on top is taken as the "not logged in" prompt and confirmed.
        if (!(ShadowDialog.getLatestDialog() instanceof LoginDialog)) {
            ShadowDialog.getLatestDialog().findViewById(R.id.rlOk).performClick();
        }
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etPhone)).setText(PHONE);
        ((TextView) dialog.findViewById(R.id.etName)).setText(PASSWORD);
        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        dialog.findViewById(R.id.tvLogin).performClick();
        // The dialog closes when login goes through, so its closing marks the login as done.
        assertTrue(AppDriver.runUntil(() -> !dialog.isShowing(), 15000));
    }

    static ShowVipFragment page(IQShowVipActivity vip) {
        return (ShowVipFragment) vip.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    static void createAccount() {
        assertTrue(api().register(new RegisterDto(PHONE, PASSWORD, null)).success());
    }

    static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    static boolean waitToast(String text) throws InterruptedException {
        // Gives up after 15 s and returns false, so callers assert on the result.
        return AppDriver.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 15000);
    }

    static void idle() {
        // Runs only tasks that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
