package com.torneza.hziq;

import static com.torneza.hziq.BuyVipTest.api;
import static com.torneza.hziq.BuyVipTest.idle;
import static com.torneza.hziq.BuyVipTest.open;
import static com.torneza.hziq.BuyVipTest.page;
import static com.torneza.hziq.BuyVipTest.row;
import static com.torneza.hziq.BuyVipTest.waitAlert;
import static com.torneza.hziq.BuyVipTest.waitToast;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.View;

import com.elnorex.ad.net.AppExecutors;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.InterfaceManager.LoginInterface;
import com.elnorex.ad.net.InterfaceManager.PayInterface;
import com.elnorex.ad.net.common.dto.ConfirmOrderDto;
import com.elnorex.ad.net.common.dto.CutdownFeatureAmountDto;
import com.elnorex.ad.net.common.vo.LoginVO;
import com.elnorex.ad.net.common.vo.ProductVO;
import com.elnorex.ad.net.constants.FeatureEnum;
import com.elnorex.ad.net.constants.PayTypeEnum;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hezong.torneza.R;
import com.torneza.hziq.ui.activity.BuyVipActivity;
import com.torneza.hziq.ui.activity.IQShowVipActivity;

import java.math.BigDecimal;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.ShowVipFragment;
import app.ui.VipBuySheet;
import server.AccountApi;
import server.StandInServer;

/** The rules that buying VIP rests on: product lists, pay buttons, order statuses and canUse. */
@RunWith(RobolectricTestRunner.class)
public class BuyVipRulesTest extends AppDriver {
    /**
     * Shared by the list and login-data round trips below. The product lists are written with
     * unquoted names, which Gson's fromJson reads leniently.
     */
    static final Gson GSON = new Gson();

    @After
    public void closeAll() {
        // Same cleanup as BuyVipTest, so poll threads started here stop before the next test.
        BuyVipTest.closeOpened();
    }

    @Test
    public void productListsFilterPreselectAndFollowTheTappedRow() throws Exception {
        BuyVipTest.createAccount();
        IQShowVipActivity vip = vipPage(open(BuyVipTest.mainIntent()));
        BuyVipTest.confirmAndLogIn(); // logged out, the VIP page asks for a login before the list
        ShowVipFragment page = page(vip);
        // The price text appears only once the server's product list has arrived, so the buy
        // screen is not opened before that.
        assertTrue(AppDriver.runUntil(() -> "支付3.00元 查看".equals(page.binding.priceText.getText().toString()), 10000));
        BuyVipActivity buy = buyVipFrom(vip, page);
        assertTrue(AppDriver.runUntil(() -> buy.adapter.getItemCount() == 3, 10000));

        // The lists as the bus delivers them: no features, unlimited, limited, both kinds.
        String u = "{feature:TORNEZA,limitAmount:false}", l = "{feature:TORNEZA,limitAmount:true}";
        // Expected filtering, from the asserts below: NONE (no features) and ONCE (only a limited
        // feature) drop out. BUNDLE stays because one of its features is unlimited. The page's
        // price then shows BUNDLE's 5, not ONCE's 3.
        EventBus.getDefault().post(GSON.<ArrayList<ProductVO>>fromJson("[{sku:NONE,price:1},{sku:M,price:10,productFeatures:[" + u
                + "]},{sku:BUNDLE,price:5,productFeatures:[" + l + "," + u + "]},{sku:ONCE,price:3,productFeatures:[" + l
                + "]},{sku:Y,price:20,productFeatures:[" + u + "]},{sku:L,price:30,productFeatures:[" + u + "]}]",
                new TypeToken<ArrayList<ProductVO>>() { }.getType()));
        // Lets the bus delivery and its screen updates run before the asserts.
        idle();
        assertEquals(List.of("M", "BUNDLE", "Y", "L"), skus(buy.adapter.products));
        // Y is preselected although M comes first in the list.
        assertEquals("Y", buy.adapter.selectedProduct.getSku());
        assertEquals("支付5元 查看", page.binding.priceText.getText().toString());

        // Row 3 is L, the last of the four kept rows.
        row(buy.binding.recyclerView, 3).performClick();
        assertEquals("L", buy.adapter.selectedProduct.getSku());
        // Exactly one row, the tapped one, is drawn as selected, so Y's mark must have moved.
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 3, row(buy.binding.recyclerView, i).findViewById(R.id.ll_product_wrapper).isSelected());
        }
    }

    @Test
    public void unreachableProductListOffersRetryAndPayAsksForAChoice() throws Exception {
        MainActivity main = loggedIn();
        // The VIP page opens with the server unreachable, so its first load fails and the retry
        // alert appears.
        IQShowVipActivity vip = serverUnreachable(() -> vipPage(main));
        ShowVipFragment page = page(vip);
        AlertDialog pageRetry = waitAlert("初始化数据失败，请重试！");
        // Points the proxy back before the retry. Retrying first would fail again.
        StandInServer.start();
        pageRetry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.runUntil(() -> "支付3.00元 查看".equals(page.binding.priceText.getText().toString()), 10000));

        BuyVipActivity buy = serverUnreachable(() -> buyVipFrom(vip, page));
        AlertDialog buyRetry = waitAlert("初始化数据失败或没有可购买商品，请重试！");
        // Paying with no product loaded must only toast, never place an order.
        buy.binding.aliyPayCard.performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(AccountApi.lastOrderNo());
        StandInServer.start();
        buyRetry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppDriver.runUntil(() -> buy.adapter.getItemCount() == 3, 10000));
        // After the retry, the normal preselection of the year product applies.
        assertEquals("TORNEZA_YEAR", buy.adapter.selectedProduct.getSku());
    }

    @Test
    public void alipayShowsWhenNeitherWayIsOnAndWeChatCannotOpenHere() throws Exception {
        // Alipay is disabled by config, yet it still shows because WeChat cannot open here.
        AccountApi.setConfig("disableAlipay", "true");
        MainActivity main = loggedIn();
        IQShowVipActivity vip = vipPage(main);
        VipBuySheet sheet = BuyVipTest.openSheet(vip);
        assertEquals(View.VISIBLE, sheet.binding.aliyPayCard.getVisibility());
        // The sheet hides the WeChat card with GONE. The buy screen below uses INVISIBLE.
        assertEquals(View.GONE, sheet.binding.wechatPayCard.getVisibility());
        sheet.binding.ivBack.performClick();
        idle();
        // Back removes the sheet, so the next tap on the page opens the buy screen.
        assertFalse(sheet.isAdded());

        BuyVipActivity buy = buyVipFrom(vip, page(vip));
        assertTrue(buy.binding.aliyPayCard.getVisibility() == View.VISIBLE && buy.binding.aliyPayCard.isSelected());
        assertEquals(View.INVISIBLE, buy.binding.wechatPayCard.getVisibility());
        assertTrue(AppDriver.runUntil(() -> buy.adapter.getItemCount() == 3, 10000));
        // The WeChat card (hidden without WeChat) places a WeChat order that the IWXAPI cannot open.
        buy.binding.wechatPayCard.performClick();
        assertTrue(waitToast("无法打开微信支付，请使用其他支付方式"));
        // The order is placed before the app finds that WeChat cannot open it.
        assertNotNull(AccountApi.lastOrderNo());
        // The failed open releases the paying flag, so another attempt is allowed.
        assertFalse(buy.paying.get());
    }

    @Test
    public void eachFinalOrderStatusEndsPollingWithItsMessage() throws Exception {
        MainActivity main = loggedIn();
        IQShowVipActivity vip = vipPage(main);
        VipBuySheet sheet = BuyVipTest.openSheet(vip);
        sheet.binding.aliyPayCard.performClick();
        // The sheet's order is settled first and its number kept, so the buy screen's own order
        // can be told apart from it.
        String refunded = settle(null, "REFUNDED", "已退款");
        assertFalse(sheet.paying.get());
        sheet.binding.ivBack.performClick();
        idle();

        BuyVipActivity buy = buyVipFrom(vip, page(vip));
        assertTrue(AppDriver.runUntil(() -> buy.adapter.getItemCount() == 3, 10000));
        buy.binding.aliyPayCard.performClick();
        // Waits for a new order, not the refunded one.
        assertTrue(AppDriver.runUntil(() -> buy.paying.get() && !refunded.equals(AccountApi.lastOrderNo()), 15000));
        // Only runs the loopers for 3.5 s, so at least one pending poll passes without ending the
        // flow.
        AppDriver.runUntil(() -> false, 3500);
        assertTrue(buy.paying.get() && buy.progressDialog.isShowing());
        settle(refunded, "CLOSED", "交易已关闭");
        assertFalse(buy.paying.get() || buy.progressDialog.isShowing());
        // A closed order grants nothing.
        assertFalse(CacheUtils.canUse(FeatureEnum.TORNEZA));
    }

    @Test
    public void canUseFollowsTheServersFeatures() throws Exception {
        loggedIn();
        assertTrue(CacheUtils.isNeedPay());
        assertFalse(CacheUtils.canUse(FeatureEnum.TORNEZA));

        // A once product gives one use. Cutting down an amount of 1 takes it away.
        buy("TORNEZA_ONCE", "3.00");
        assertTrue(CacheUtils.canUse(FeatureEnum.TORNEZA));
        PayInterface.cutdownFeature(new CutdownFeatureAmountDto().setAmount(1).setFeature("TORNEZA"));
        drainNetwork();
        assertFalse(CacheUtils.canUse(FeatureEnum.TORNEZA));

        buy("TORNEZA_MONTH", "19.90");
        assertTrue(CacheUtils.canUse(FeatureEnum.TORNEZA));
        JsonObject stored = GSON.toJsonTree(CacheUtils.getLoginData()).getAsJsonObject();
        // Moves the expiry 1 s into the past in the stored login data. canUse then reads false
        // with no server call.
        stored.getAsJsonArray("userFeatures").get(0).getAsJsonObject().addProperty("expireTime", System.currentTimeMillis() - 1000);
        CacheUtils.setLoginData(GSON.fromJson(stored, LoginVO.class));
        assertFalse(CacheUtils.canUse(FeatureEnum.TORNEZA));

        buy("TORNEZA_LIFETIME", "99.00");
        assertTrue(CacheUtils.canUse(FeatureEnum.TORNEZA));

        // needPay comes from the server config and takes effect only after the re-login fetches
        // it.
        AccountApi.setConfig("needPay", "false");
        LoginInterface.resetLoginDate();
        drainNetwork();
        assertFalse(CacheUtils.isNeedPay());
    }

    // ---- helpers ----

    /** The main screen with an account logged in through the app's sign-in client. */
    static MainActivity loggedIn() throws Exception {
        BuyVipTest.createAccount();
        LoginInterface.Login(BuyVipTest.PHONE, BuyVipTest.PASSWORD);
        drainNetwork();
        assertTrue(CacheUtils.isLogin());
        return open(BuyVipTest.mainIntent());
    }

    static IQShowVipActivity vipPage(MainActivity main) throws Exception {
        IQShowVipActivity.start(main);
        return open(AppDriver.nextStarted(main, 2000));
    }

    static BuyVipActivity buyVipFrom(IQShowVipActivity vip, ShowVipFragment page) throws Exception {
        page.binding.buyCard.performClick();
        return open(AppDriver.nextStarted(vip, 2000));
    }

    /** Opens a screen while the proxy port leads nowhere (StandInServer.start() points it back). */
    static <T> T serverUnreachable(java.util.concurrent.Callable<T> open) throws Exception {
        // Port 0 takes a free port. The socket closes on leaving the block, so nothing listens
        // there and connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        return open.call();
    }

    /** Settles the newest order (other than previous) and waits for the message its polling shows. */
    static String settle(String previous, String status, String message) throws Exception {
        // A null previous accepts any order.
        assertTrue(AppDriver.runUntil(() -> AccountApi.lastOrderNo() != null && !AccountApi.lastOrderNo().equals(previous), 15000));
        String orderNo = AccountApi.lastOrderNo();
        // Clears toasts so an older identical message cannot satisfy the wait.
        ShadowToast.reset();
        assertTrue(AccountApi.markOrder(orderNo, status));
        assertTrue(waitToast(message));
        return orderNo;
    }

    /** An order placed through the app's client, paid by the stand-in's own hook, then the app's re-login. */
    static void buy(String sku, String price) throws Exception {
        // BigDecimal from the string keeps the exact price, e.g. "19.90" with both decimals.
        assertTrue(api().confirmOrder(new ConfirmOrderDto(sku, PayTypeEnum.ALIPAY_APP, "", "", new BigDecimal(price), "")).success());
        assertTrue(AccountApi.markOrder(AccountApi.lastOrderNo(), "PAID"));
        // Resetting the login date makes the app log in again and pick up the paid feature.
        LoginInterface.resetLoginDate();
        drainNetwork();
    }

    static List<String> skus(List<ProductVO> products) {
        List<String> skus = new ArrayList<>();
        for (ProductVO p : products) {
            skus.add(p.getSku());
        }
        return skus;
    }

    /** Waits until the app's network thread has run all it was handed, then delivers its events. */
    static void drainNetwork() throws InterruptedException {
        // The latch task queues behind everything already handed to the network thread, so await
        // returns once those have run.
        CountDownLatch done = new CountDownLatch(1);
        AppExecutors.runNetworkIO(done::countDown);
        done.await();
        // Results posted to the main thread are handled only when it is idled.
        idle();
    }
}
