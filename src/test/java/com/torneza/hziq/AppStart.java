package com.torneza.hziq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hezong.torneza.R;
import com.torneza.hziq.ui.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The start command (see README): starts the stand-in server, launches the manifest's launcher
 * activity, agrees to the privacy dialog, runs the app to its main screen, then prints what the
 * screen shows and writes a screenshot. Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("stand-in server on 127.0.0.1:" + StandInServer.start());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The dialog may not appear, for example once consent is stored, so it is clicked only
        // when it is showing.
        if (privacy != null && privacy.isShowing()) {
            System.out.println("privacy dialog: " + texts(privacy.getWindow().getDecorView(), new StringBuilder()));
            privacy.findViewById(R.id.btOpen).performClick();
        }
        // Waits up to 20 s of real time for the splash to fetch its config and move on.
        Intent next = AppDriver.nextStarted(splash, 20000);
        if (next == null) {
            throw new AssertionError("the splash never opened the main screen");
        }
        Activity main = AppDriver.launch(next);
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView();
        System.out.println("screen " + main.getClass().getSimpleName() + ": " + texts(root, new StringBuilder()));
        // The root has to be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/main.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    static StringBuilder texts(View view, StringBuilder out) {
        // A hidden view is skipped with its whole subtree, so the output lists only visible text,
        // in depth-first order.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
