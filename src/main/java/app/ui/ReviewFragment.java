/*
 * Finish screen shown after a test. initViews shows the test type and saves the result as a new
 * unbought history record off the main thread. The show-result button gates opening the result
 * behind login and payment. A PayFinishEvent runs the same gate again, so a finished payment leads
 * straight to the result.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.binding.TestTypeBarBinding;
import app.db.DbManager;
import app.dialog.DialogCallback;
import app.dialog.LoginDialog;
import app.dialog.TipsDialog;

import com.hezong.torneza.R;
import com.torneza.hziq.bean.HistoryBean;
import com.torneza.hziq.event.PayFinishEvent;
import com.torneza.hziq.event.RefreshHistoryEvent;
import com.torneza.hziq.ui.activity.IQResultActivity;
import com.torneza.hziq.ui.activity.IQShowVipActivity;
import com.torneza.hziq.util.DesEnum;
import com.elnorex.ad.net.AppExecutors;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.constants.FeatureEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReviewFragment extends BaseBindingFragment<TestTypeBarBinding> implements View.OnClickListener {
    public DesEnum desEnum;
    public String score;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_finish_test;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // A missing score argument becomes "0"; desEnum stays null when absent, and the type
            // image and label are then left unset.
            score = getArguments().getString("score", "0");
            desEnum = (DesEnum) getArguments().getSerializable("desEnum");
        }
        binding.btnShowResult.setOnClickListener(this);

        if (desEnum != null) {
            binding.ivTestType.setImageResource(desEnum.getRes());
            binding.tvTestType.setText(desEnum.getDesc());
        }
        //将测试结果保存到本地
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                // The title is desEnum.getDesc(), which HistoryLoader matches to restore the
                // DesEnum. The key and score are what ResultDetailObserver later looks up to mark
                // this record bought.
                HistoryBean historyBean = new HistoryBean();
                historyBean.setTitle(desEnum.getDesc());
                historyBean.setScore(score);
                historyBean.setKey(getDescription(desEnum));
                historyBean.setUpdateTime(System.currentTimeMillis());
                historyBean.setBought(false);
                DbManager.getInstance().saveHistory(historyBean);
                // RefreshHistoryEvent makes ScenicFragment reload, so the new record appears in
                // the history list.
                EventBus.getDefault().post(new RefreshHistoryEvent());
            }
        });
    }

    /**
     * Locked when payment is needed and TORNEZA can't be used. Not logged in asks to log in; logged
     * in opens the VIP page. The early return keeps the result closed.
     */
    public void showResult() {
        if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.TORNEZA)) {
            if (!CacheUtils.isLogin()) {
                TipsDialog dialog = new TipsDialog(requireActivity());
                dialog.setMessage("你还未登录，是否立即登录？");
                dialog.callback = new ResultCallback(this) {
                    @Override
                    public void onConfirm() {
                        //登录对话框
                        LoginDialog loginDialog = new LoginDialog(context);
                        // Inside this anonymous callback, this is the callback and not the
                        // fragment, so DialogCallback receives the callback; context comes from
                        // the enclosing fragment.
                        loginDialog.listener = new DialogCallback(this, 1);
                        loginDialog.show();
                    }

                    @Override
                    public void onCancel() {
                    }
                };
                dialog.show();
            } else {
                IQShowVipActivity.start(requireActivity());
            }
            return;
        }

        // Reached only when no payment is needed or the feature can be used; false marks the
        // result as opened from a fresh test, while the history screen passes true.
        IQResultActivity.start(requireActivity(), desEnum, score, false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnShowResult) {
            showResult();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payFinishEvent(PayFinishEvent payFinishEvent) {
        showResult();
    }

    /**
     * The login prompt's callback; the login that it opens reports back to owner.
     */
    public abstract static class ResultCallback implements TipsDialog.ConfirmCallback {
        /**
         * The fragment the prompt belongs to, kept for the login step started on confirm.
         */
        public final ReviewFragment owner;

        public ResultCallback(ReviewFragment owner) {
            this.owner = owner;
        }
    }
}
