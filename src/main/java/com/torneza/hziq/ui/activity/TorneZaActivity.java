/*
 * Runs a test for the DesEnum passed in the intent. initViews shows a TestFragment, each
 * AgainEvent adds a QuestionFragment on top with a back-stack entry, and a FinishEvent from the
 * result screen closes the activity. Back asks before leaving: a visible result fragment, or a
 * question fragment with answers, opens a ConfirmDialog. Otherwise one back-stack entry is popped,
 * or the activity finishes when none can be. resultFragment and questionFragment are the
 * references that back handling inspects.
 */
package com.torneza.hziq.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hezong.torneza.R;
import com.torneza.hziq.event.AgainEvent;
import com.torneza.hziq.event.FinishEvent;
import com.torneza.hziq.util.DesEnum;

import app.binding.PurpleBinding;

import app.dialog.ConfirmDialog;

import app.ui.QuestionFragment;
import app.ui.ReviewFragment;
import app.ui.TestFragment;

import util.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TorneZaActivity extends BaseActivity<PurpleBinding>
        implements View.OnClickListener {
    /**
     * Read from the intent in initViews and forwarded to each fragment; initViews calls getDesc on
     * it, so a missing extra throws a NullPointerException.
     */
    public DesEnum desEnum;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_purple;
    }

    public static void start(Context context, DesEnum desEnum) {
        Intent intent = new Intent(context, TorneZaActivity.class);
        intent.putExtra("desEnum",desEnum);
        context.startActivity(intent);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent finishEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void againEvent(AgainEvent againEvent) {
        showQuestionFragment();
    }

    @Override
    public void initViews() {
        StatusBarUtil.setStatusBar(this,false,true);
        binding.topLayout.setPadding(0,StatusBarUtil.getStatusBarHeight(this),0,0);
        if (getIntent() != null) {
            desEnum = (DesEnum) getIntent().getSerializableExtra("desEnum");
        }
        binding.titleText.setText(desEnum.getDesc());
        Bundle bundle = new Bundle();
        bundle.putSerializable("desEnum", desEnum);
        Fragment fragment = new TestFragment();
        fragment.setArguments(bundle);
        currentFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.content,
                currentFragment)
                .commit();
    }

    /**
     * Set to the first TestFragment in initViews.
     */
    public Fragment currentFragment;
    /**
     * When added, it is hidden under new questions, and its presence stops back from popping the
     * stack.
     */
    public ReviewFragment resultFragment;
    public QuestionFragment questionFragment;

    /**
     * add rather than replace keeps the fragment below alive, and the back-stack entry lets a pop
     * return to it.
     */
    public void showQuestionFragment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("desEnum", desEnum);
        QuestionFragment fragment = new QuestionFragment();
        fragment.setArguments(bundle);
        questionFragment = fragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (resultFragment != null && resultFragment.isAdded()) {
            transaction.hide(resultFragment);
        }
        transaction.add(R.id.content,
                questionFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }


    /**
     * Created once and reused; its callback is set again on every call so the latest fromResult
     * applies.
     */
    public ConfirmDialog exitDialog;

    public final void showExitDialog(
            boolean fromResult,
            String content,
            String showBtnText,
            String dismissBtnText) {
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog(this);
        }
        // cancel leaves the test; confirm shows the result when it comes from the result screen
        exitDialog.callback = new ConfirmListener(this, fromResult);
        // Empty arguments keep whatever text the dialog already shows.
        if (!TextUtils.isEmpty(content)) {
            exitDialog.messageView.setText(content);
        }
        if (!TextUtils.isEmpty(showBtnText)) {
            exitDialog.confirmButton.setText(showBtnText);
        }
        if (!TextUtils.isEmpty(dismissBtnText)) {
            exitDialog.cancelButton.setText(dismissBtnText);
        }
        // The check keeps a showing dialog from being shown a second time.
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Checked in order: a visible result first, then a question fragment with at least one
        // answer. For example, with no result fragment and a question fragment at 0 answers, back
        // pops to the TestFragment.
        if (resultFragment != null && resultFragment.isVisible()) {
            showExitDialog(true,"您还未查看测试结果，是否退出 ?",
                    "查看测试结果","暂不查看 , 退出");
        } else if (questionFragment != null && questionFragment.answeredCount > 0) {
            showExitDialog(false,"您还未完成本次测试，是否退出 ?",
                    "继续测试","退出测试");
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0 &&
                    (resultFragment == null || !resultFragment.isAdded())) {
                getSupportFragmentManager().popBackStack();
            } else {
                finish();
            }
        }
    }

    /**
     * What the exit dialog's buttons act on: cancel closes activity; confirm shows the result when
     * the dialog was asked from the result screen.
     */
    public static final class ConfirmListener implements ConfirmDialog.DialogListener {
        /**
         * Both fields are set for each showing, so one dialog instance can serve both cases.
         */
        public final TorneZaActivity activity;
        public final boolean showResultOnConfirm;

        public ConfirmListener(TorneZaActivity activity, boolean showResultOnConfirm) {
            this.activity = activity;
            this.showResultOnConfirm = showResultOnConfirm;
        }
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
