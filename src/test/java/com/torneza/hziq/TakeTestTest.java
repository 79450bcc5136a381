package com.torneza.hziq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.InterfaceManager.LoginInterface;
import com.elnorex.ad.net.InterfaceManager.PayInterface;
import com.elnorex.ad.net.InterfaceManager.RegisterInterface;
import com.elnorex.ad.net.constants.FeatureEnum;
import com.elnorex.ad.net.constants.PayTypeEnum;
import com.hezong.torneza.R;
import com.torneza.hziq.bean.HistoryBean;
import com.torneza.hziq.bean.IQDescriptionBean;
import com.torneza.hziq.event.PayFinishEvent;
import com.torneza.hziq.ui.activity.IQResultActivity;
import com.torneza.hziq.ui.activity.IQShowVipActivity;
import com.torneza.hziq.ui.activity.LargeImageActivity;
import com.torneza.hziq.ui.activity.TorneZaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.dialog.LoginDialog;
import app.dialog.TipsDialog;
import app.torneza.ui.ImageAnswerAdapter;
import app.torneza.ui.TextAnswerAdapter;
import app.ui.QuestionFragment;
import app.ui.ResultFragment;
import app.ui.ReviewFragment;
import app.ui.ScenicFragment;
import app.ui.ShowVipFragment;
import app.ui.TestFragment;
import events.EventBusHelper;
import server.AccountApi;
import server.StandInServer;

/** Taking a test from the home grid against the stand-in quiz backend: description, questions, finish, result, history. */
@RunWith(RobolectricTestRunner.class)
public class TakeTestTest extends AppDriver {
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that from starts of the given type (others, e.g. ads, are passed over). */
    static Intent started(Activity from, Class<?> type) throws Exception {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] next = new Intent[1];
        AppDriver.runUntil(() -> {
            Intent i;
            // This drains the queue of started activities. Intents of other types are taken and
            // dropped. If none of the wanted type appears within 10000 ms, null is returned,
            // because the wait's result is not checked.
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent().getClassName().equals(type.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, 10000);
        return next[0];
    }

    /** Taps a home card and waits until the description has loaded (or failed). */
    static TorneZaActivity open(MainActivity main, int card) throws Exception {
        // Switch to home first, because the cards live in the home fragment and an earlier step
        // may have left another tab showing.
        main.findViewById(R.id.llTabHome).performClick();
        idle();
        main.homeFragment.getView().findViewById(card).performClick();
        TorneZaActivity test = AppDriver.launch(started(main, TorneZaActivity.class));
        TestFragment des = (TestFragment) test.currentFragment;
        // Loading is over only once the dialog exists and is no longer showing. A null dialog
        // means loading has not begun yet.
        assertTrue(AppDriver.runUntil(() -> des.progressDialog != null && !des.progressDialog.isShowing(), 10000));
        return test;
    }

    static QuestionFragment begin(TorneZaActivity test) throws Exception {
        ((TestFragment) test.currentFragment).getView().findViewById(R.id.btnBegin).performClick();
        idle();
        QuestionFragment q = test.questionFragment;
        assertTrue(AppDriver.runUntil(() -> q.progressDialog != null && !q.progressDialog.isShowing(), 10000));
        return q;
    }

    /**
     * A RecyclerView creates no rows until it is measured and laid out. A 1000 by 4000 layout
     * makes them exist. The index is a child index, which matches the adapter position only while
     * the list is unscrolled.
     */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(i);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The looper is idled after each tap so the next question is bound before its rows are looked
     * up.
     */
    static void answer(QuestionFragment q, int... rows) {
        for (int r : rows) {
            row(q.binding.recyclerView, r).findViewById(R.id.itemView).performClick();
            idle();
        }
    }

    /** Takes a whole test, choosing the answer rows given, and waits for the finish screen. */
    static ReviewFragment finish(MainActivity main, int card, int... rows) throws Exception {
        TorneZaActivity test = open(main, card);
        answer(begin(test), rows);
        ReviewFragment review = test.resultFragment;
        // resultFragment is read once, after the last answer. If it is null, the wait times out
        // and the assertion fails instead of throwing.
        assertTrue(AppDriver.runUntil(() -> review != null && review.isVisible(), 5000));
        return review;
    }

    static HistoryBean history(String title) throws Exception {
        // The history record may be saved after the finish screen shows, so this waits up to 5000
        // ms. It returns null if the record never appears.
        AppDriver.runUntil(() -> LitePal.where("title = ?", title).findFirst(HistoryBean.class) != null, 5000);
        return LitePal.where("title = ?", title).findFirst(HistoryBean.class);
    }

    static void loginAs(String user) throws Exception {
        RegisterInterface.register(user, "pw123456");
        LoginInterface.Login(user, "pw123456");
        assertTrue(AppDriver.runUntil(CacheUtils::isLogin, 10000));
    }

    /** Logs a new account in through the login dialog on screen. */
    static void logInAtTheDialog(String user) {
        // The cast assumes the login dialog is the latest one shown. The account is registered
        // first so that this login can succeed.
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        RegisterInterface.register(user, "pw123456");
        login.phoneInput.setText(user);
        login.passwordInput.setText("pw123456");
        // The agreement box must be ticked for the login tap to go through.
        login.agreeCheckBox.setChecked(true);
        login.findViewById(R.id.tvLogin).performClick();
    }

    /** From the VIP page that from opened: the app places an order, the billing stand-in is told it is paid. */
    static void buyOnVipPage(Activity from) throws Exception {
        IQShowVipActivity page = AppDriver.launch(started(from, IQShowVipActivity.class));
        ShowVipFragment shop = (ShowVipFragment) page.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(AppDriver.runUntil(() -> shop.selectedProduct != null, 10000));
        PayInterface.pay(page, shop.selectedProduct, PayTypeEnum.WXPAY_APP, "", "");
        assertTrue(AppDriver.runUntil(() -> AccountApi.lastOrderNo() != null, 10000));
        // Placing the order alone does not grant the feature. canUse turns true only after the
        // order is marked paid and the login date is reset.
        assertFalse(CacheUtils.canUse(FeatureEnum.TORNEZA));
        assertTrue(AccountApi.markOrder(AccountApi.lastOrderNo(), "PAID"));
        LoginInterface.resetLoginDate();
        assertTrue(AppDriver.runUntil(() -> CacheUtils.canUse(FeatureEnum.TORNEZA), 10000));
    }

    static ResultFragment result(Activity from) throws Exception {
        IQResultActivity result = AppDriver.launch(started(from, IQResultActivity.class));
        ResultFragment shown = (ResultFragment) result.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(AppDriver.runUntil(() -> !shown.progressDialog.isShowing(), 10000));
        return shown;
    }

    /** No activity started since the last one taken (by any screen: the list is the app's) is a result report. */
    static void noReportStarted() {
        // This reads the application's list, because activities started by any screen land there.
        // The loop also empties the list.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(IQResultActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** Draws the view at 400 by 400 and tells whether its centre was painted. */
    static boolean drawn(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        Bitmap drawing = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawing));
        // A transparent ARGB pixel is 0, so any non-zero centre means something was painted.
        return drawing.getPixel(200, 200) != 0;
    }

    static int iconRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeCardOpensTheTestWithItsDescriptionLoadedAndStored() throws Exception {
        TorneZaActivity test = open(main(), R.id.idIQ);
        assertEquals("智商测试", test.binding.titleText.getText().toString());
        TestFragment des = (TestFragment) test.currentFragment;
        assertEquals("国际通用的图形推理智商测试", des.binding.tvExamAd.getText().toString());
        assertEquals("通过图形推理与数字规律题，评估你的逻辑推理能力。", des.binding.tvExamFunction.getText().toString().trim());
        assertEquals(2, des.binding.ivSubject.getChildCount());
        assertEquals(View.VISIBLE, des.binding.btnBeginCard.getVisibility());
        assertTrue("intro images and the poster load from the backend", AppDriver.runUntil(() ->
                ((ImageView) des.binding.ivSubject.getChildAt(1)).getDrawable() != null && des.binding.ivDesTop.getDrawable() != null, 10000));
        IQDescriptionBean stored = LitePal.where("key = ?", "智商测试").findFirst(IQDescriptionBean.class);
        assertNotNull("the description is kept in the database", stored);
        assertTrue(stored.isSuccess());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void questionsShowAnswersNumberAndProgressAndBackAfterAnAnswerAsks() throws Exception {
        TorneZaActivity test = open(main(), R.id.idIQ);
        QuestionFragment q = begin(test);
        assertEquals("1", q.binding.tvCurrentIndex.getText().toString());
        // The IQ test has three questions. Progress starts at 1 of 3.
        assertEquals("/3", q.binding.tvSubjectSum.getText().toString());
        assertEquals(1, q.binding.progress.getProgress());
        assertEquals(3, q.binding.progress.getMax());
        assertEquals("请选出问号处应填入的图形", q.binding.tvSubjectTitle.getText().toString());
        assertTrue(q.binding.recyclerView.getAdapter() instanceof ImageAnswerAdapter);
        // Rows are labelled A., B., C., D. in order.
        assertEquals("D.", text(row(q.binding.recyclerView, 3), R.id.tvSign));
        assertTrue("the question's image loads", AppDriver.runUntil(() -> q.binding.ivSubject.getDrawable() != null, 10000));
        q.binding.ivSubject.performClick();
        Intent large = started(test, LargeImageActivity.class);
        assertEquals("http://static.example/interface/static/common/iq/q1.png", large.getStringExtra("imagePath"));
        LargeImageActivity shown = AppDriver.launch(large);
        View image = shown.findViewById(R.id.imageView);
        assertTrue("the large image shows", AppDriver.runUntil(() -> drawn(image), 10000));
        // The system asks twice for memory back: the bitmap on screen is not freed under the view.
        shown.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        idle();
        shown.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        assertTrue(drawn(image));
        image.performClick();
        assertTrue("a tap on the large image leaves it", shown.isFinishing());

        // No answer has been given yet, so back leaves the questions with no dialog.
        test.onBackPressed();
        idle();
        assertNull("no answer yet: back leaves the questions without asking", test.exitDialog);
        assertFalse(q.isAdded());

        QuestionFragment again = begin(test);
        answer(again, 1);
        assertEquals("2", again.binding.tvCurrentIndex.getText().toString());
        assertEquals(2, again.binding.progress.getProgress());
        assertTrue(again.binding.recyclerView.getAdapter() instanceof TextAnswerAdapter);
        assertEquals("32", text(row(again.binding.recyclerView, 1), R.id.tvAnswer));
        // Row 1 of the first question is worth 40.
        assertEquals("当前得分：40", again.binding.tvScoreSum.getText().toString());
        test.onBackPressed();
        assertTrue(test.exitDialog.isShowing());
        assertEquals("您还未完成本次测试，是否退出 ?", test.exitDialog.messageView.getText().toString());
        // cardConfirm keeps the test going, while llCancel below is the one that leaves.
        test.exitDialog.findViewById(R.id.cardConfirm).performClick();
        assertFalse(test.exitDialog.isShowing() || test.isFinishing());
        test.onBackPressed();
        test.exitDialog.findViewById(R.id.llCancel).performClick();
        assertTrue(test.isFinishing());
    }

    @Test
    public void lastAnswerOpensFinishScreenAndSavesHistoryWithTheScore() throws Exception {
        ReviewFragment review = finish(main(), R.id.idEQ, 1, 2, 0);
        assertEquals("情商测试", review.binding.tvTestType.getText().toString());
        assertEquals(R.mipmap.home_eq, iconRes(review.binding.ivTestType));
        HistoryBean record = history("情商测试");
        assertNotNull(record);
        assertEquals("6", record.getScore());
        assertFalse(record.isBought());
    }

    @Test
    public void showResultLoggedOutAsksToLogInThenWithoutTheFeatureOpensVipPage() throws Exception {
        ReviewFragment review = finish(main(), R.id.idIQ, 0, 0, 0);
        TorneZaActivity test = (TorneZaActivity) review.requireActivity();
        test.onBackPressed();
        assertEquals("您还未查看测试结果，是否退出 ?", test.exitDialog.messageView.getText().toString());
        // Here confirm takes the show-result path, which asks a logged-out user to log in.
        test.exitDialog.findViewById(R.id.cardConfirm).performClick();
        TipsDialog ask = (TipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("你还未登录，是否立即登录？", ask.messageView.getText().toString());
        ask.findViewById(R.id.rlOk).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        logInAtTheDialog("13800000001");
        assertNotNull("logged in without the feature: the VIP page", started(test, IQShowVipActivity.class));
        // Only the VIP page opens; no report follows.
        assertNull(shadowOf(test).getNextStartedActivity());
        assertFalse(history("智商测试").isBought());
    }

    @Test
    public void showResultWithTheFeatureShowsTheReportMarksBoughtAndItsButtonsWork() throws Exception {
        MainActivity main = main();
        loginAs("13800000002");
        // Rows 1, 1, 0 score 100, which the report gives as IQ 120, "优秀".
        ReviewFragment review = finish(main, R.id.idIQ, 1, 1, 0);
        TorneZaActivity test = (TorneZaActivity) review.requireActivity();
        review.binding.btnShowResult.performClick();
        buyOnVipPage(test);

        review.binding.btnShowResult.performClick();
        ResultFragment shown = result(test);
        assertEquals("100", shown.score);
        assertEquals("测试分数：100分", shown.binding.scoreText.getText().toString());
        String report = shown.binding.descriptionText.getText().toString();
        assertTrue(report, report.contains("智商值：120") && report.contains("智商描述：优秀") && report.contains("你的推理能力出色"));
        assertTrue(AppDriver.runUntil(() -> LitePal.where("title = ?", "智商测试").findFirst(HistoryBean.class).isBought(), 5000));
        assertTrue("the one use bought is spent", AppDriver.runUntil(() -> !CacheUtils.canUse(FeatureEnum.TORNEZA), 5000));

        // "Again" closes the report and restarts the same test's questions in the test screen
        // behind it.
        shown.binding.againButton.performClick();
        idle();
        assertTrue(shown.requireActivity().isFinishing());
        QuestionFragment again = test.questionFragment;
        assertTrue(AppDriver.runUntil(() -> again.isVisible() && again.questionList.size() == 3, 10000));
        assertEquals("请选出问号处应填入的图形", again.binding.tvSubjectTitle.getText().toString());

        // a bought record opens its result from the history tab, without the feature
        main.findViewById(R.id.llTabHistory).performClick();
        idle();
        ScenicFragment tab = main.scenicFragment;
        assertTrue(AppDriver.runUntil(() -> tab.historyAdapter.getItemCount() == 1, 5000));
        // A bought record opens its report even though the feature has been spent.
        row(tab.binding.recyclerView, 0).findViewById(R.id.itemView).performClick();
        ResultFragment fromHistory = result(main);
        assertTrue(fromHistory.isFromHistory);
        assertTrue(fromHistory.binding.descriptionText.getText().toString().contains("智商值：120"));
        fromHistory.binding.finishButton.performClick();
        idle();
        assertTrue(fromHistory.requireActivity().isFinishing());
        assertTrue("finish closes the test behind it", test.isFinishing());
    }

    @Test
    public void historyTabListsNewestFirstGatesLockedRecordsAndDeletesOnLongPress() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        main.findViewById(R.id.llTabHistory).performClick();
        idle();
        ScenicFragment tab = main.scenicFragment;
        // With no records, the empty card shows in place of the list.
        AppDriver.runUntil(() -> tab.historyAdapter.items != null, 5000);
        assertEquals(View.VISIBLE, tab.binding.cardEmpty.getVisibility());
        assertEquals(View.GONE, tab.binding.recyclerView.getVisibility());

        finish(main, R.id.idIQ, 0, 0, 0);
        finish(main, R.id.idEQ, 0, 0, 0);
        main.findViewById(R.id.llTabHistory).performClick();
        idle();
        assertTrue(AppDriver.runUntil(() -> tab.historyAdapter.getItemCount() == 2, 5000));
        assertEquals(View.GONE, tab.binding.cardEmpty.getVisibility());
        View newest = row(tab.binding.recyclerView, 0);
        View older = row(tab.binding.recyclerView, 1);
        assertEquals("情商测试", text(newest, R.id.tvTitle));
        assertEquals("智商测试", text(older, R.id.tvTitle));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(history("情商测试").getUpdateTime())),
                text(newest, R.id.tvData));
        assertEquals(R.mipmap.home_eq, iconRes(newest.findViewById(R.id.ivIcon)));
        assertEquals(R.mipmap.home_iq, iconRes(older.findViewById(R.id.ivIcon)));

        // This record is not bought and the user is logged out, so a tap asks to log in first.
        older.findViewById(R.id.itemView).performClick();
        TipsDialog ask = (TipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("你还未登录，是否立即登录？", ask.messageView.getText().toString());
        ask.findViewById(R.id.rlOk).performClick();
        logInAtTheDialog("13800000003");
        assertNotNull("logged in at the prompt, without the feature: the VIP page", started(main, IQShowVipActivity.class));
        older.findViewById(R.id.itemView).performClick();
        assertNotNull("logged in: straight to the VIP page", started(main, IQShowVipActivity.class));
        assertNull(shadowOf(main).getNextStartedActivity());
        // Back from the VIP page without paying: a later payment opens no history record.
        screen.pause().resume();
        // A payment event arriving after the user came back unpaid must not open a report.
        EventBusHelper.getInstance().post(new PayFinishEvent());
        idle();
        noReportStarted();

        // A long press asks to delete the record. Confirming removes it from both the list and the
        // database.
        newest.findViewById(R.id.itemView).performLongClick();
        TipsDialog delete = (TipsDialog) ShadowDialog.getLatestDialog();
        assertEquals("删除该历史记录吗？", delete.messageView.getText().toString());
        delete.findViewById(R.id.rlOk).performClick();
        assertTrue(AppDriver.runUntil(() -> tab.historyAdapter.getItemCount() == 1, 5000));
        assertEquals("智商测试", text(row(tab.binding.recyclerView, 0), R.id.tvTitle));
        assertNull(LitePal.where("title = ?", "情商测试").findFirst(HistoryBean.class));
    }

    @Test
    public void backendDownEndsTheProgressAndShowsNoWrongData() throws Exception {
        int closed;
        // Port 0 binds a free loopback port. The socket is closed at once, so nothing listens on
        // it any more.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // Connections sent through the HTTP proxy now go to that closed port and are refused.
        System.setProperty("http.proxyPort", String.valueOf(closed));
        try {
            TorneZaActivity test = open(main(), R.id.idIQ);
            TestFragment des = (TestFragment) test.currentFragment;
            // After a failed load there is no text, no images and no stored description.
            assertEquals("", des.binding.tvExamAd.getText().toString());
            assertEquals(0, des.binding.ivSubject.getChildCount());
            QuestionFragment q = begin(test);
            assertTrue(q.questionList.isEmpty());
            assertEquals("", q.binding.tvSubjectTitle.getText().toString());
            assertNull(q.binding.recyclerView.getAdapter());
            assertNull(LitePal.where("key = ?", "智商测试").findFirst(IQDescriptionBean.class));
        } finally {
            // This is in finally, so it runs even when an assertion above fails.
            StandInServer.start();
        }
    }
}
