/*
 * Shows the about screen: app name, a support QQ number read from the manifest meta-data key
 * KEFU_QQ, a fixed version label, and the app icon loaded with Glide. It relies on BaseActivity
 * for the binding and, because usesHelper returns true, for an AppConfig helper that shows a
 * banner in the ad container each time the screen resumes.
 */
package com.torneza.hziq.ui.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hezong.torneza.R;
import com.elnorex.ad.net.util.PublicUtil;

import app.binding.ActivityAboutBinding;


import transformation.IconTransformation;

import util.StatusBarUtil;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    @Override
    public void initViews() {
        StatusBarUtil.setStatusBar(this, false, true);
        // Pushes the top layout down by the status bar's height so its content does not sit under
        // the bar.
        binding.topLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        binding.appNameText.setText(PublicUtil.getAppName(this));
        binding.qqText.setText("客服QQ：" + PublicUtil.metadata(this, "KEFU_QQ"));
        binding.appVersionText.setText("v1.0");

        //加载APP图标
        int iconDrawable = PublicUtil.getIconDrawable(this);
        // Resource id 0 is never a valid Android resource, so a 0 from getIconDrawable skips the
        // image load.
        if (iconDrawable != 0) {  // 存在图标

            final RequestOptions options = new RequestOptions()
                    .optionalCenterCrop()
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // IconTransformation(10) is applied on top of the center-crop, priority and cache
            // settings above.
            RequestOptions requestOptions = options.transform(new IconTransformation(10));

            Glide.with(this)
                    .load(iconDrawable)
                    .apply(requestOptions)
                    .into(binding.appIcon);
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; helper is not null here only because usesHelper returns true for
        // this screen.
        helper.showBanner(binding.adContainer, this);
    }

    @Override
    public boolean usesHelper() {
        // Needed because the base version returns true only for MainActivity, which would leave
        // helper null and fail in onResume.
        return true;
    }
}
