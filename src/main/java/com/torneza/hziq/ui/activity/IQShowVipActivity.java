/*
 * Hosts a ShowVipFragment in R.id.content with a banner ad below it; start launches it without
 * extras. The page closes when a PayFinishEvent reaches payFinishEvent on the main thread.
 */
package com.torneza.hziq.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hezong.torneza.R;
import com.torneza.hziq.event.PayFinishEvent;

import app.binding.ContentEmptyBinding;

import app.ui.ShowVipFragment;

import util.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IQShowVipActivity extends BaseActivity<ContentEmptyBinding>
        implements View.OnClickListener {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_content_empty;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, IQShowVipActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        StatusBarUtil.setLightStatusBar(true,this);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace swaps out any fragment already in the container instead of stacking a second
        // one.
        transaction.replace(R.id.content,new ShowVipFragment())
                .commitAllowingStateLoss();
    }

    @Override
    public boolean usesHelper() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested again on every resume.
        ViewHelper.showBanner(binding.adContainer,this);
    }

    /**
     * Receives the event only while this activity is registered with EventBus, and then closes the
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payFinishEvent(PayFinishEvent event) {
        finish();
    }

}
