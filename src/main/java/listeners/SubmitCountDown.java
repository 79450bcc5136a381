package listeners;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.torneza.hziq.ui.activity.OpinionActivity;

public class SubmitCountDown extends CountDownTimer {
    public final OpinionActivity activity;

    public SubmitCountDown(OpinionActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.dismissProgress();
        Toast.makeText(activity, "提交成功，谢谢您的反馈！", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
