/*
 * Centered password prompt for deleting the account. A non-empty password shows the spinner and
 * calls LoginInterface.logoutAccount, and the DeleteUserEvent delivered on the EventBus decides
 * the outcome. Like LoginDialog, it registers with the bus in the constructor and unregisters on
 * window detach. On success it toasts, casts its listener to DialogCallback, calls onLoginSuccess
 * and closes; on failure it toasts the event's message and stays open.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hezong.torneza.R;
import com.elnorex.ad.net.InterfaceManager.LoginInterface;
import com.elnorex.ad.net.event.DeleteUserEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import util.DpUtils;

public class LogoutDialog extends LoadingDialog implements View.OnClickListener {

    public EditText passwordInput;
    public Context context;
    /**
     * LogoutListener declares no methods, so this must hold a DialogCallback; any other
     * implementation fails the cast in logout.
     */
    public LogoutListener listener;

    public LogoutDialog(@NonNull Context context) {
        super(context, R.style.buyDialogTheme);
        this.context = context;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_logout);
        WindowManager.LayoutParams lp = null;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        if (lp != null) {
            int screenWidth = DpUtils.getScreenWidth(this.context);
            // The width is 90% of the screen, e.g. 1080 px gives (int)(1080 * 0.9) = 972, while
            // the height keeps the layout's value.
            lp.width = (int) (screenWidth * 0.9);
            window.setAttributes(lp);
        }

        passwordInput = findViewById(R.id.etName);
        findViewById(R.id.bt_ok).setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(DeleteUserEvent event) {
        // Hides the spinner before anything else, so it is gone whatever the result, even for a
        // null event.
        dismissProgress();
        if (event != null) {
            if (!event.isSuccess()) {
                // The empty-string prefix turns a null message into the text null instead of
                // throwing.
                Toast.makeText(context, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    ((DialogCallback) listener).onLoginSuccess();
                }
                dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.bt_ok:
                String password = passwordInput.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    passwordInput.setError("");
                    Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    showProgress();
                    // The trimmed password is sent, and the spinner stays until logout receives
                    // the DeleteUserEvent.
                    LoginInterface.logoutAccount(password);
                }
                break;
            default:
                break;
        }
    }

    public interface LogoutListener {

    }
}
