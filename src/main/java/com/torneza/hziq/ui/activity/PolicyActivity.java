/*
 * Shows a legal document in a WebView, chosen by the "type" intent extra. Type 1 is the user
 * agreement from assets. Type 2 is a remote privacy page that gets the app name, company and
 * support QQ as query parameters. Any other value loads a combined agreement page from assets.
 * Page scripts read the same three values through a JsInterface object exposed as "DuanZiObject".
 * Callers open the screen through start, which puts the type into the intent.
 */
package com.torneza.hziq.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.hezong.torneza.R;
import com.torneza.hziq.wiget.LollipopFixedWebView;
import com.elnorex.ad.net.util.PublicUtil;

import app.binding.PolicyBinding;

import util.StatusBarUtil;

public class PolicyActivity extends BaseActivity<PolicyBinding> {

   /**
    * Stays 1 when the intent has no "type" extra, because 1 is also the default passed to
    * getIntExtra.
    */
   public int type = 1;


   public static void start(Context context, int type) {
      Intent intent = new Intent(context, PolicyActivity.class);
      intent.putExtra("type", type);
      context.startActivity(intent);
   }

   @Override
   public int getLayoutId(@Nullable Bundle savedInstanceState) {
      return R.layout.activity_policy;
   }

   @Override
   public void initViews() {
      StatusBarUtil.setStatusBar(this, false, true);
      // Pads the top layout by the status bar height so the title bar starts below the status bar.
      binding.topLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);

      if (getIntent() != null) {
         type = getIntent().getIntExtra("type", 1);
      }

      LollipopFixedWebView webView = findViewById(R.id.webView);
      // The interface is registered before any loadUrl call, so the first page loaded can already
      // call it. Company and QQ are read through PublicUtil.metadata under the keys COMPANY_NAME
      // and KEFU_QQ.
      webView.addJavascriptInterface(new JsInterface(this, PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ")), "DuanZiObject");
      WebSettings webSettings = webView.getSettings();

      webSettings.setJavaScriptEnabled(true);
      // 自适应屏幕
      webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setDatabaseEnabled(true);
      webSettings.setGeolocationEnabled(true);
      webSettings.setDomStorageEnabled(true);
      //移除无用特性
      webView.removeJavascriptInterface("searchBoxJavaBridge_");
      webView.removeJavascriptInterface("accessibility");
      webView.removeJavascriptInterface("accessibilityTraversal");

      //加载内容
      if (type == 1) {
         binding.titleText.setText("用户协议");
         webView.loadUrl("file:///android_asset/user_agreement.html");

      } else if (type == 2) {
         binding.titleText.setText("隐私政策");
         // The three values are placed into the query string in the order n, gs, qq.
         String url = String.format("https://privacy.example/policy.html?n=%s&gs=%s&qq=%s", PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ"));
         webView.loadUrl(url);
      } else {
         binding.titleText.setText("用户协议和隐私政策");
         webView.loadUrl("file:///android_asset/user_agreement_and_privacy.html");
      }
   }

   public static class JsInterface {
      public String appName;
      public String company;
      public String kefuQq;


      public JsInterface(Context context, String appName, String company, String kefuQq) {
         this.appName = appName;
         this.kefuQq = kefuQq;
         this.company = company;
      }

      @JavascriptInterface
      public String getAppName() {
         return appName;
      }

      @JavascriptInterface
      public String getCompany() {
         return company;
      }

      @JavascriptInterface
      public String getKefuQQ() {
         return kefuQq;
      }
   }
}
