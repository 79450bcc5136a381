/*
 * Launch screen. It shows PrivacyDialog until the "isReadPrivacy" preference is true. After that
 * it logs in or loads config, starts SplashLoadTask on a new thread, and sets an eight-second
 * fallback timer. All moves to MainActivity go through the main-thread handler. Message 2 is the
 * fallback timeout, and it is removed once a splash ad shows. Message 1 is posted 800 ms after the
 * ad closes, fails more than three times, or was clicked and the user returns. Either message
 * starts MainActivity and finishes this screen. onDestroy drops any pending messages so a
 * destroyed splash launches nothing.
 */
package com.torneza.hziq.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.hezong.torneza.R;
import com.torneza.hziq.MainActivity;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.InterfaceManager.LoginInterface;
import com.elnorex.ad.net.event.AutoLoginEvent;
import com.elnorex.ad.net.util.SharePreferenceUtils;

import app.binding.SplashBinding;

import listeners.SplashLoadTask;

import app.dialog.PrivacyDialog;

import events.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import ad.AdCallback;

import listeners.PrivacyListener;

public class SplashActivity extends BaseActivity<SplashBinding> implements View.OnClickListener {
   /**
    * Bound to the main looper, so handleMessage runs on the UI thread whatever thread sends the
    * message.
    */
   public final Handler handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(@NonNull Message msg) {
         super.handleMessage(msg);
         switch (msg.what) {
            // Both codes take the same path. They differ only in who posts them and when.
            case 1:
            case 2:
               Intent i = new Intent(SplashActivity.this, MainActivity.class);
               startActivity(i);
               finish();
         }
      }
   };
   /**
    * adClicked is set when the ad is tapped and read in onResume. adDisplayed blocks the back key
    * once an ad has appeared.
    */
   public boolean adClicked = false;
   public boolean adDisplayed = false;
   /**
    * Counts failed loads and is never reset. The fourth failure makes the count 4, which is over 3
    * and goes to the main screen, so at most three retries follow the first failure.
    */
   public int adRetryCount;
   public PrivacyDialog privacyDialog;


   public AdCallback adListener = new AdCallback() {
      @Override
      public void onAdClicked() {
         Log.i("RSplashActivity", "onAdClick");
         adClicked = true;
      }

      @Override
      public void onAdClosed() {
         navigateToMain();
      }

      @Override
      public void onAdFailed(String message) {
         adRetryCount++;
         // 加载失败时重试，超过3次则进入主页
         if (adRetryCount > 3) {
            navigateToMain();
         } else if (helper != null && !isFinishing()) {
            helper.loadSplashAd(SplashActivity.this, binding.adsRelativeLayout, null, adListener);
         }
      }

      @Override
      public void onAdShown() {
         // Removing the fallback keeps the timer from cutting the ad short. Navigation then waits
         // for close, failure or a click and return.
         if (handler.hasMessages(2)) {
            handler.removeMessages(2);
         }
         adDisplayed = true;
      }
   };

   @Override
   public int getLayoutId(@Nullable Bundle savedInstanceState) {
      return R.layout.activity_splash;
   }

   @Override
   public boolean usesHelper() {
      return true;
   }

   @Override
   public boolean isEventBusEnabled() {
      // loginEvent hears the auto-login result.
      return true;
   }

   @Override
   public void initViews() {
      // The cast expects SharePreferenceUtils to return a Boolean for this key, with false as the
      // default.
      boolean privacyAccepted = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
      if (!privacyAccepted) {
         // The dialog is built once and reused. The isShowing check stops a repeated initViews
         // call from showing it twice.
         if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.listener = new PrivacyListener(this);
         }
         if (!privacyDialog.isShowing())
            privacyDialog.show();
      } else {  //已经同意隐私政策
         loginAndLoadConfig();
      }
   }


   /**
    * 同意隐私政策，初始化各种联网操作，然后进入主页
    */
   public final void loginAndLoadConfig() {
      // Fallback timer: if no ad reports being shown within 8000 ms, message 2 opens the main
      // screen.
      handler.sendEmptyMessageDelayed(2, 8000);
      // With no stored user name, only configs are loaded. Otherwise the stored name and password
      // are used to log in, and the result arrives at loginEvent as an AutoLoginEvent.
      if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
         LoginInterface.loadConfigs();
      } else {
         LoginInterface.Login(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
      }

      new Thread(new SplashLoadTask(this)).start();
   }

   public final void navigateToMain() {
      getSharedPreferences("userinfo", MODE_PRIVATE).getBoolean("ISGiveHaoping", false);
      if (handler != null) {
         // The hasMessages check means repeated calls, such as a click followed by a close,
         // schedule only one navigation.
         if (!handler.hasMessages(1)) {
            handler.sendEmptyMessageDelayed(1, 800);
         }
      }
   }


   @Subscribe(threadMode = ThreadMode.MAIN)
   public void loginEvent(AutoLoginEvent autoLoginEvent) {
      // 登录结果回调，失败时提示
      if (autoLoginEvent != null) {
         if (!autoLoginEvent.isSuccess()) {
            // A failed login only shows a message. Navigation to the main screen still proceeds
            // through the handler.
            Snackbar.make(binding.adsRelativeLayout, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
         }
      }
   }


   @Override
   public void onClick(View v) {
   }

   @Override
   public void onBackPressed() {
      // Back is ignored once an ad has been displayed.
      if (!adDisplayed) {
         super.onBackPressed();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // requestWindowFeature only works before content is added to the window, which is why both
      // calls come before super.onCreate.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
      super.onCreate(savedInstanceState);
   }


   @Override
   public void onDestroy() {
      super.onDestroy();
      EventBusHelper.getInstance().unregister(this);
      if (handler != null) {
         handler.removeMessages(1);
         // Passing null removes every pending message and callback, including the fallback message
         // 2, so nothing starts MainActivity after destruction.
         handler.removeCallbacksAndMessages(null);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // A click takes the user away from the ad, so on return the app goes straight to the main
      // screen.
      if (adClicked) {
         navigateToMain();
      }
   }

}
