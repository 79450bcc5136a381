package com.torneza.hziq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hezong.torneza.R;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.torneza.hziq.ui.activity.IQResultActivity;
import com.torneza.hziq.ui.activity.IQShowVipActivity;
import com.torneza.hziq.ui.activity.SplashActivity;
import com.torneza.hziq.ui.activity.TorneZaActivity;
import com.torneza.hziq.util.DesEnum;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ads.banner.AdState;
import app.ui.QuestionFragment;
import app.ui.TestFragment;
import config.AppConfig;
import server.AdConfigApi;

/** The ads: the splash's config chain and ad, the screens' banners, the cached config on the next start. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest extends AppDriver {
    /**
     * Used both as the served path and as the file's path under stubs/server/adconfig.
     */
    static final String CONFIG = "zhishang/torneza/config.json";

    @Before
    @After
    public void reset() {
        // All of this is static and outlives each test.
        AdConfigApi.reset();
        AppConfig.adConfig = null;
        AppConfig.showBanner = true;
        AdState.initialized = false;
    }

    /** A file of the stand-in's ad-config data, e.g. CONFIG. */
    static String configFile(String path) throws Exception {
        // The path is relative to the test run's working directory. UTF-8 keeps the file's text
        // intact.
        return new String(Files.readAllBytes(Paths.get("stubs/server/adconfig", path)), "UTF-8");
    }

    /** Serves the data file's config with each (from, to) pair replaced. */
    static void serveConfig(String... pairs) throws Exception {
        String config = configFile(CONFIG);
        for (int i = 0; i < pairs.length; i += 2) {
            config = config.replace(pairs[i], pairs[i + 1]);
        }
        AdConfigApi.serve(CONFIG, config);
    }

    /** Launches the splash; on the first launch agrees to the privacy dialog. */
    static ActivityController<SplashActivity> splash() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // privacyDialog exists only while the privacy terms are not yet agreed.
        if (controller.get().privacyDialog != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btOpen).performClick();
        }
        return controller;
    }

    /**
     * Runs the main looper without moving its clock (so the 8 s timeout cannot fire however long
     * the background fetches take) until the check holds.
     */
    static boolean settle(BooleanSupplier check) throws InterruptedException {
        // A wall-clock limit of 20 s. The 20 ms sleeps let background threads progress between
        // idle passes.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    static ViewGroup splashAd(SplashActivity splash) throws Exception {
        ViewGroup box = splash.binding.adsRelativeLayout;
        // The ad must be marked displayed and be the only child of the container.
        assertTrue("a splash ad shows", settle(() -> splash.adDisplayed && hasAd(box)));
        return box;
    }

    /** Once the splash has queued its move to the main screen, runs it and returns where it went. */
    static String movedTo(SplashActivity splash) throws Exception {
        // Message 1 still being queued along with message 2 shows that the move came before the
        // timeout fired.
        assertTrue(settle(() -> splash.handler.hasMessages(1)));
        assertTrue("before the 8 s timeout", splash.handler.hasMessages(2));
        // Advancing 1 s runs the queued move.
        idle(1000);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /** The view in tree showing text, or null. */
    static View find(View tree, String text) {
        // contentEquals compares styled text too. The first match in depth-first order wins.
        if (tree instanceof TextView && text.contentEquals(((TextView) tree).getText())) {
            return tree;
        }
        for (int i = 0; tree instanceof ViewGroup && i < ((ViewGroup) tree).getChildCount(); i++) {
            View found = find(((ViewGroup) tree).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static boolean hasAd(ViewGroup box) {
        return box.getChildCount() == 1 && find(box, "广告") != null;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** From the splash, as its ad's countdown ends, to the main screen. */
    static MainActivity toMain() throws Exception {
        SplashActivity splash = splash().get();
        // 30 s allows the ad's countdown to finish.
        Intent next = AppDriver.nextStarted(splash, 30000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return AppDriver.launch(next);
    }

    /** Waits for the stand-in's ad in the screen's banner container, and returns the container. */
    static ViewGroup banner(Activity screen) throws Exception {
        ViewGroup box = screen.findViewById(R.id.adLinearLayout);
        assertTrue(screen.getClass().getSimpleName() + " shows a banner", AppDriver.runUntil(() -> hasAd(box), 10000));
        return box;
    }

    /**
     * Takes the next activity started from `from` and builds it.
     */
    static <T extends Activity> T open(Activity from) throws Exception {
        return AppDriver.launch(AppDriver.nextStarted(from, 10000));
    }

    @Test
    public void splashFetchesAndCachesTheConfigThenItsCsjAdClosesToMain() throws Exception {
        SplashActivity splash = splash().get();
        ViewGroup box = splashAd(splash);
        assertEquals(configFile(CONFIG), AppConfig.readCachedValue(splash, "ConfigJson"));
        assertFalse(AppConfig.readCachedValue(splash, "publicConfigJson").isEmpty());
        assertTrue(AppConfig.shouldShowAd() && "csj".equals(AppConfig.getSplashAdSource()));
        assertNull("no move while the ad shows", shadowOf(splash).getNextStartedActivity());

        find(box, "跳过").performClick();
        idle(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newNativeCodeVersionsAreNotTakenFromPlainHttpMirrors() throws Exception {
        // A newer sourceVersion offers fresh native files. They are served, yet neither may be
        // written.
        AdConfigApi.serve("publicconfig.json", configFile("publicconfig.json").replace("sourceVersion\": \"\"", "sourceVersion\": \"2\""));
        AdConfigApi.serve("video/libqhb.so", "lib");
        AdConfigApi.serve("video/videoparse.jar", "jar");
        splashAd(splash().get());
        assertFalse(new File(AppConfig.qhbLibPath).exists() || new File(AppConfig.videoJarPath).exists());
    }

    @Test
    public void gdtSplashWhenConfiguredAndItsClickThenReturnOpensMain() throws Exception {
        // CSJ cannot start (no valid app id), so any ad that shows is GDT's
        serveConfig("\"ad_kp\": \"csj\"", "\"ad_kp\": \"gdt\"", "5000001,", "none,");
        ActivityController<SplashActivity> controller = splash();
        SplashActivity splash = controller.get();
        ViewGroup box = splashAd(splash);
        assertEquals(0, splash.adRetryCount);

        find(box, "广告").performClick();
        // Stopping stands for leaving through the ad. The move to the main screen comes only on
        // return.
        controller.pause().stop();
        idle(1000);
        assertNull("the click alone leaves nothing", shadowOf(splash).getNextStartedActivity());
        controller.restart().resume();
        idle(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failingSplashAdIsTriedFourTimesThenMainOpens() throws Exception {
        // Both platforms' splash ids fail, so no fallback can succeed.
        serveConfig("\"ad_kp_idMap\": {\"csj\": \"5000001,887000001\", \"gdt\": \"1100000001,4000000000000001\"}",
                "\"ad_kp_idMap\": {\"csj\": \"5000001,bad\", \"gdt\": \"1100000001,bad\"}");
        SplashActivity splash = splash().get();
        assertEquals(MainActivity.class.getName(), movedTo(splash));
        assertEquals("the first load and 3 retries", 4, splash.adRetryCount);
        assertFalse(splash.adDisplayed);
    }

    @Test
    public void adsOffOpensMainAtOnce() throws Exception {
        serveConfig("\"showAd\": true", "\"showAd\": false");
        SplashActivity splash = splash().get();
        assertEquals(MainActivity.class.getName(), movedTo(splash));
        assertFalse(AppConfig.shouldShowAd());
        assertEquals(0, splash.binding.adsRelativeLayout.getChildCount());
        assertEquals(0, splash.adRetryCount);
    }

    @Test
    public void withoutAnAdForEightSecondsMainOpens() throws Exception {
        // The held fetch cannot answer, so only the 8 s timeout can move the splash on.
        AdConfigApi.hold();
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = splash().get();
        Intent next = AppDriver.nextStarted(splash, 30000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SystemClock.uptimeMillis() - start >= 8000);
        AdConfigApi.release();
        // After release, the fetch completes after the splash has already left.
        assertTrue("the fetch ends late", settle(AppConfig::shouldShowAd));
        assertEquals("and shows no ad on the left splash", 0, splash.binding.adsRelativeLayout.getChildCount());
    }

    @Test
    public void everyScreenShowsTheBannerInItsContainer() throws Exception {
        MainActivity main = toMain();
        banner(main);

        main.homeFragment.getView().findViewById(R.id.idIQ).performClick();
        TorneZaActivity test = open(main);
        banner(test);
        TestFragment des = (TestFragment) test.currentFragment;
        assertTrue(AppDriver.runUntil(() -> des.binding.btnBeginCard.getVisibility() == View.VISIBLE, 10000));
        des.binding.btnBeginCard.performClick();
        idle(100);
        QuestionFragment question = test.questionFragment;
        assertTrue(AppDriver.runUntil(() -> question.questionList.size() > 0, 10000));
        question.binding.ivSubject.performClick();
        banner(open(test));

        // "100" is the score the result screen is started with.
        IQResultActivity.start(main, DesEnum.IQDES, "100", false);
        banner(open(main));
        IQShowVipActivity.start(main);
        banner(open(main));

        main.findViewById(R.id.llTabMe).performClick();
        idle(100);
        for (View row : new View[]{main.mineFragment.binding.shareLayout, main.mineFragment.binding.aboutLayout,
                main.mineFragment.binding.opinionLayout}) {
            row.performClick();
            banner(open(main));
        }
    }

    @Test
    public void aFailingCsjBannerFallsBackToGdt() throws Exception {
        serveConfig("\"csj\": \"5000001,946000001\"", "\"csj\": \"5000001,none\"");
        MainActivity main = toMain();
        ViewGroup box = banner(main);
        assertTrue(box.getChildAt(0) instanceof UnifiedBannerView);
    }

    @Test
    public void dislikingTheBannerTurnsBannersOff() throws Exception {
        MainActivity main = toMain();
        ViewGroup box = banner(main);
        find(box, "✕").performClick();
        assertEquals(0, box.getChildCount());
        assertFalse(AppConfig.showBanner);

        main.findViewById(R.id.llTabMe).performClick();
        idle(100);
        main.mineFragment.binding.aboutLayout.performClick();
        Activity about = open(main);
        idle(1000);
        // The banner stays off on a newly opened screen, not only on the one where it was closed.
        assertEquals(0, ((ViewGroup) about.findViewById(R.id.adLinearLayout)).getChildCount());
    }

    @Test
    public void theNextStartAppliesTheCachedConfigBeforeTheNetwork() throws Exception {
        toMain();
        // Clears the in-memory state. The config cached on disk by the first start remains.
        reset();
        AdConfigApi.hold();
        // With the network held, only the cache can supply the config on this start.
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue("the cached config, with the network held", AppConfig.shouldShowAd());
        assertTrue(AdState.initialized);
        MainActivity main = toMain();
        banner(main);
        // Cleared so that the check below passes only through the released fetch.
        AppConfig.adConfig = null;
        AdConfigApi.release();
        assertTrue(settle(AppConfig::shouldShowAd));
    }
}
