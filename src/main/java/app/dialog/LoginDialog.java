/*
 * Full-screen login form that checks the phone, the password and the agreement checkbox, then
 * shows the spinner and calls LoginInterface.Login. The outcome arrives as an AutoLoginEvent on
 * the EventBus. The dialog registers with the bus in its constructor and unregisters when its
 * window detaches, so results posted after that are not delivered to it. On success it toasts,
 * notifies the optional LoginListener and closes; on failure it toasts the event's message and
 * stays open. It can also open a RegisterDialog wired back to it through a DialogCallback of kind
 * 0, as well as the two policy pages.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.hezong.torneza.R;
import com.torneza.hziq.ui.activity.PolicyActivity;
import com.elnorex.ad.net.InterfaceManager.LoginInterface;
import com.elnorex.ad.net.event.AutoLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import util.DpUtils;

public class LoginDialog extends LoadingDialog implements View.OnClickListener {

    public CheckBox agreeCheckBox;
    public AppCompatEditText phoneInput;
    public AppCompatEditText passwordInput;
    public Context context;
    /**
     * Optional and set by the caller after construction; loginEvent checks it for null before use.
     */
    public LoginListener listener;

    public LoginDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        // Guarded by isRegistered(this), so register is called at most once for this dialog;
        // onDetachedFromWindow undoes it with unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_login);
        // lp stays null when there is no window, which skips the sizing; otherwise the dialog gets
        // the full screen width and height, which with TOP gravity covers the screen.
        WindowManager.LayoutParams lp = null;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            lp = window.getAttributes();
        }
        if (lp != null) {
            lp.width = DpUtils.getScreenWidth(context);
            lp.height = DpUtils.getScreenHeight(context);
            window.setAttributes(lp);
        }

        agreeCheckBox = findViewById(R.id.checkbox);
        phoneInput = findViewById(R.id.etPhone);
        // The password field is looked up by R.id.etName, so the layout must keep that id for this
        // view.
        passwordInput = findViewById(R.id.etName);
        findViewById(R.id.tvGoRegister).setOnClickListener(this);
        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.tvAgreement).setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);

    }

    @Override
    public void onDetachedFromWindow() {
        // This unregister pairs with the register in the constructor; without it the bus would
        // keep a reference to the dismissed dialog.
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // Runs on the main thread, as the toasts and dismiss need; the spinner is hidden first,
        // even when the event is null.
        dismissProgress();
        if (event != null) {
            if (!event.isSuccess()) {
                // The empty-string prefix turns a null message into the text null instead of
                // throwing.
                Toast.makeText(context, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.onLoginSuccess();
                }
                dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.tvGoRegister:
                RegisterDialog dialog = new RegisterDialog(context);
                // Kind 0 tells DialogCallback that its target is this LoginDialog, so a successful
                // registration toasts through this dialog's context.
                dialog.callback = new DialogCallback(this, 0);
                dialog.show();
                break;
            case R.id.tvLogin:
                // Both fields are trimmed, so input made only of spaces counts as empty.
                String phone = phoneInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                // Checks run in order (phone, then password, then agreement), and only the first
                // failure is shown.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(context, "用户名不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!agreeCheckBox.isChecked()) {
                    Toast.makeText(context, "请阅读并同意《用户协议》《隐私政策》", Toast.LENGTH_SHORT).show();
                } else {
                    // The spinner stays up until loginEvent receives the result.
                    showProgress();
                    LoginInterface.Login(phone, password);
                }
                break;
            case R.id.tvAgreement:
                // Page 1 is opened from tvAgreement and page 2 from tvPrivacy; PrivacyDialog uses
                // the same numbers for the same views.
                PolicyActivity.start(context, 1);
                break;
            case R.id.tvPrivacy:
                PolicyActivity.start(context, 2);
                break;
            default:
                break;
        }
    }

    public interface LoginListener {
        void onLoginSuccess();
    }
}
