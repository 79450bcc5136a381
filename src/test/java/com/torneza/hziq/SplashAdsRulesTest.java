package com.torneza.hziq;

import static com.torneza.hziq.SplashAdsTest.banner;
import static com.torneza.hziq.SplashAdsTest.configFile;
import static com.torneza.hziq.SplashAdsTest.find;
import static com.torneza.hziq.SplashAdsTest.serveConfig;
import static com.torneza.hziq.SplashAdsTest.splash;
import static com.torneza.hziq.SplashAdsTest.splashAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.torneza.hziq.ui.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import config.AppConfig;
import server.AdConfigApi;

/** The rules the ads rest on: platform choice and fallback, the splash's retry count, the cache when every fetch fails. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdsRulesTest extends AppDriver {
    /**
     * The config and flags are static, so they are cleared both before and after each test.
     */
    @Before
    @After
    public void reset() {
        // reset is an instance method, so a throwaway instance runs it.
        new SplashAdsTest().reset();
    }

    /** Applies the data file's config with each (from, to) pair replaced, as a fetch would. */
    static void apply(String... pairs) throws Exception {
        // Pairs apply in order, and String.replace changes every occurrence. A "from" text missing
        // from the file changes nothing without any error, and an odd count throws.
        String config = configFile(SplashAdsTest.CONFIG);
        for (int i = 0; i < pairs.length; i += 2) {
            config = config.replace(pairs[i], pairs[i + 1]);
        }
        Application app = RuntimeEnvironment.getApplication();
        // The config is applied and then the ads initialised, in the order a fetch does it,
        // without the network.
        AppConfig.applyConfig(app, config);
        AppConfig.initAds(app);
    }

    @Test
    public void aFailingSplashPlatformFallsBackOnceWithoutUsingARetry() throws Exception {
        // CSJ's splash id is replaced, so CSJ fails. The switch to GDT must leave the retry count
        // at 0.
        serveConfig("\"csj\": \"5000001,887000001\"", "\"csj\": \"5000001,none\"");
        SplashActivity splash = splash().get();
        splashAd(splash);
        assertEquals("CSJ failed, GDT showed", 0, splash.adRetryCount);

        serveConfig("\"ad_kp\": \"csj\"", "\"ad_kp\": \"gdt\"", "\"gdt\": \"1100000001,4000000000000001\"", "\"gdt\": \"1100000001,none\"");
        splash = splash().get();
        splashAd(splash);
        assertEquals("GDT failed, CSJ showed", 0, splash.adRetryCount);
    }

    @Test
    public void bannerPlatformChoiceFallbackRotationAndGdtClose() throws Exception {
        apply("\"ad_banner\": \"csj\"", "\"ad_banner\": \"gdt2\"");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewGroup box = banner(main);
        assertTrue("gdt2 is GDT's banner", box.getChildAt(0) instanceof UnifiedBannerView);

        apply("\"ad_banner\": \"csj\"", "\"ad_banner\": \"gdt2\"", "\"gdt2\": \"1100000001,4000000000000002\"", "\"gdt2\": \"1100000001,none\"");
        // Pausing and resuming makes the screen load its banner again under the newly applied
        // config.
        controller.pause().resume();
        assertFalse("a failing gdt2 falls back to CSJ", banner(main).getChildAt(0) instanceof UnifiedBannerView);

        // Both banner ids fail, so after 2 s the container must still be empty.
        apply("946000001", "none", "4000000000000002", "none");
        controller.pause().resume();
        assertFalse("every banner failing leaves the container empty", AppDriver.runUntil(() -> box.getChildCount() > 0, 2000));

        // CSJ's banner id fails as well, so the rotation has to land on GDT to show anything.
        apply("\"ad_banner\": \"csj\"", "\"ad_banner\": \"other\"", "946000001", "none");
        controller.pause().resume();
        assertTrue("an unknown platform rotates over the configured ones", banner(main).getChildAt(0) instanceof UnifiedBannerView);

        apply("\"ad_banner\": \"csj\"", "\"ad_banner\": \"gdt2\"");
        controller.pause().resume();
        find(banner(main), "✕").performClick();
        // The close turns off the static flag, which survives the resume below.
        assertFalse(AppConfig.showBanner);
        assertEquals(0, box.getChildCount());
        controller.pause().resume();
        assertFalse("closed banners stay off", AppDriver.runUntil(() -> box.getChildCount() > 0, 2000));
    }

    @Test
    public void whenEveryFetchFailsTheCachedConfigApplies() throws Exception {
        // A null body makes the config fetch fail. On this first start nothing is cached yet.
        AdConfigApi.serve(SplashAdsTest.CONFIG, null);
        SplashActivity first = splash().get();
        Intent next = AppDriver.nextStarted(first, 20000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull("no config and no cache: no ads", AppConfig.adConfig);
        // A missing cache entry reads as "".
        assertEquals("", AppConfig.readCachedValue(first, "ConfigJson"));

        AdConfigApi.reset();
        // A normal fetch shows an ad and caches the config file.
        splashAd(splash().get());

        AdConfigApi.serve(SplashAdsTest.CONFIG, null);
        // Clears the in-memory config so only the cache can supply it.
        AppConfig.adConfig = null;
        SplashActivity offline = splash().get();
        splashAd(offline);
        // The failing fetch leaves the cached text unchanged.
        assertEquals(configFile(SplashAdsTest.CONFIG), AppConfig.readCachedValue(offline, "ConfigJson"));
    }
}
