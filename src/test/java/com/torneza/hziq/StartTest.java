package com.torneza.hziq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.hezong.torneza.R;
import com.torneza.hziq.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PrivacyDialog;
import app.ui.HomeFragment;

/** The app's start: privacy consent on the first launch, then the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppDriver {
    /**
     * Every card on the home grid. The first launch checks that each one is visible on the main
     * screen.
     */
    static final int[] CARDS = {R.id.idIQ, R.id.idEQ, R.id.idHuoLanDe, R.id.idHaFo, R.id.idYaLi, R.id.idLianRen,
            R.id.idRenJi, R.id.idMBTI, R.id.idZhiYe, R.id.idJiuXing, R.id.idFeiEr, R.id.idDISC};

    @Test
    public void firstLaunchAgreeReachesMainScreenAndSecondLaunchSkipsDialog() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        dialog.findViewById(R.id.btOpen).performClick();
        assertFalse(dialog.isShowing());

        Intent next = AppDriver.nextStarted(splash, 20000);
        assertNotNull("the splash moves on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = AppDriver.launch(next);
        View home = main.homeFragment.getView();
        for (int card : CARDS) {
            assertEquals(View.VISIBLE, home.findViewById(card).getVisibility());
        }
        main.findViewById(R.id.llTabHistory).performClick();
        // Tab switches are fragment transactions posted to the main looper, so the looper is idled
        // before checking which fragment shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.scenicFragment.isVisible() && main.homeFragment.isHidden());
        main.findViewById(R.id.llTabMe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.mineFragment.isVisible() && main.scenicFragment.isHidden());

        // The first back press does not finish the main screen; only the second one does.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        // Consent was given above, so this second splash shows no privacy dialog and moves on by
        // itself.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(again.privacyDialog == null);
        assertNotNull(AppDriver.nextStarted(again, 20000));
    }

    @Test
    public void recreatedMainScreenTakesUpItsRestoredTabs() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screen.get().findViewById(R.id.llTabHistory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, the fragment manager brings back the old fragments. Exactly one
        // HomeFragment means the screen took up the restored one rather than adding another.
        long homes = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count();
        assertEquals(1, homes);
        // Although the history tab was chosen before recreate, the recreated screen shows home,
        // with the restored history fragment hidden.
        assertTrue(main.homeFragment.isVisible() && main.scenicFragment.isHidden());
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btClose).performClick();
        assertTrue(splash.isFinishing());
    }
}
