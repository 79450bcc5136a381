/*
 * Non-cancelable privacy consent prompt with links to the privacy policy and the user agreement.
 * Accepting dismisses it, saves the isReadPrivacy flag and asks the listener's activity to
 * loginAndLoadConfig; declining dismisses it and finishes that activity. Both buttons reach the
 * activity only when listener is set, and listener must be a PrivacyListener because each handler
 * casts it to one.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.hezong.torneza.R;
import com.torneza.hziq.ui.activity.PolicyActivity;
import com.elnorex.ad.net.util.SharePreferenceUtils;

import java.util.Objects;

import listeners.PrivacyListener;

public class PrivacyDialog extends Dialog implements View.OnClickListener {

    public Context context;

    /**
     * PolicyListener declares no members; the button handlers cast this field to PrivacyListener
     * to reach its activity.
     */
    public PolicyListener listener;

    public PrivacyDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        setContentView(R.layout.dialog_policy);
        // Back press cannot close it, so the dialog ends only through btOpen or btClose.
        setCancelable(false);
        WindowManager.LayoutParams lp = null;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        if (lp != null) {
            // The width comes from the activity's display metrics, so context must be an Activity
            // or the cast throws; the dialog gets 90% of widthPixels.
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            lp.width = (int) (screenWidth * 0.9);
            window.setAttributes(lp);
        }

        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        findViewById(R.id.tvUserAgreement).setOnClickListener(this);
        findViewById(R.id.btOpen).setOnClickListener(this);
        findViewById(R.id.btClose).setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPrivacy:
                PolicyActivity.start(context, 2);
                break;
            case R.id.tvUserAgreement:
                PolicyActivity.start(context, 1);
                break;
            case R.id.btOpen:
                // Dismissal happens even when listener is null, and in that case no flag is saved.
                dismiss();
                if (listener != null) {
                    PrivacyListener privacyListener = (PrivacyListener) listener;
                    Objects.requireNonNull(privacyListener);
                    // The flag is stored before loginAndLoadConfig runs, so the accepted state is
                    // already saved by then.
                    SharePreferenceUtils.put("isReadPrivacy", Boolean.TRUE);
                    privacyListener.activity.loginAndLoadConfig();
                }
                break;
            case R.id.btClose:
                dismiss();
                if (listener != null) {
                    ((PrivacyListener) listener).activity.finish();
                }
                break;
            default:
                break;
        }
    }

    public interface PolicyListener {

    }
}
