/*
 * Shows a test result for a DesEnum and score by hosting a ResultFragment in R.id.content. start
 * packs the score, desEnum and isFromHistory into the intent, and initViews reads them back and
 * forwards the same keys as fragment arguments. Leaving through the back icon or the back key sets
 * RESULT_OK and posts a FinishEvent before finishing; TorneZaActivity finishes on that event, so
 * the test screen closes with the result.
 */
package com.torneza.hziq.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hezong.torneza.R;
import com.torneza.hziq.event.FinishEvent;
import com.torneza.hziq.util.DesEnum;

import app.binding.PurpleBinding;

import app.ui.ResultFragment;

import util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

public class IQResultActivity extends BaseActivity<PurpleBinding>
        implements View.OnClickListener {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_purple;
    }

    public static void start(Context context, DesEnum desEnum,String score,boolean isFromHistory) {
        Intent intent = new Intent(context, IQResultActivity.class);
        intent.putExtra("score",score);
        intent.putExtra("desEnum",desEnum);
        intent.putExtra("isFromHistory",isFromHistory);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        StatusBarUtil.setStatusBar(this,false,true);
        // The top padding equals the status bar height, so the title row isn't drawn under the
        // status bar that setStatusBar made see-through.
        binding.topLayout.setPadding(0,StatusBarUtil.getStatusBarHeight(this),0,0);
        String score = "";
        DesEnum desEnum = null;
        boolean isFromHistory = false;
        // Without an intent the defaults stay: empty score, null desEnum and false; a null desEnum
        // leaves the layout's title text unchanged.
        if (getIntent() != null) {
            score = getIntent().getStringExtra("score");
            desEnum = (DesEnum) getIntent().getSerializableExtra("desEnum");
            isFromHistory = getIntent().getBooleanExtra("isFromHistory",false);
        }
        if (desEnum != null) {
            binding.titleText.setText(desEnum.getDesc());
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable("desEnum", desEnum);
        bundle.putString("score", score);
        bundle.putBoolean("isFromHistory", isFromHistory);
        Fragment fragment = new ResultFragment();
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the swap go through even after state is saved, at the cost
        // of the fragment not being restored.
        transaction.replace(R.id.content,
                fragment)
                .commitAllowingStateLoss();
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon repeats onBackPressed's steps so both exits close the test screen
                // as well.
                setResult(Activity.RESULT_OK);
                EventBus.getDefault().post(new FinishEvent());
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        EventBus.getDefault().post(new FinishEvent());
        super.onBackPressed();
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
        ViewHelper.showBanner(binding.adLayout,this);
    }
}
