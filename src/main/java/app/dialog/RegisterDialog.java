/*
 * Runs a full-screen registration form whose server replies arrive as EventBus events handled on
 * the main thread. Construction registers on the default bus and requests configuration; the
 * ConfigEvent decides whether an SMS code is required and shows or hides the code row. Helper
 * listeners share the public fields: GetCodeClickListener requests a code, and
 * VerificationCodeWatcher mirrors the typed code into verificationCode. Tapping register validates
 * the inputs, shows progress and sends either the SMS or the plain request, and its RegisterEvent
 * closes the dialog on success. Detaching stops the countdown and unregisters from the bus.
 */
package app.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.hezong.torneza.R;
import com.torneza.hziq.ui.activity.PolicyActivity;
import com.elnorex.ad.net.InterfaceManager.LoginInterface;
import com.elnorex.ad.net.InterfaceManager.RegisterInterface;
import com.elnorex.ad.net.event.ConfigEvent;
import com.elnorex.ad.net.event.RegisterEvent;
import com.elnorex.ad.net.event.SendSMSEvent;

import util.DpUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class RegisterDialog extends LoadingDialog implements View.OnClickListener {

    public Context context;
    /**
     * Must be null or also implement DialogCallback, since registerEvent casts it to that type
     * before calling onLoginSuccess.
     */
    public RegisterCallback callback;
    public TextView getCodeButton;
    public EditText codeInput;
    public AppCompatEditText phoneInput, passwordInput, confirmPasswordInput;
    public CheckBox agreementCheckBox;
    /**
     * Stays false until a ConfigEvent sets it, so a registration submitted before the config
     * arrives uses the plain register call.
     */
    public boolean needCode;
    /**
     * Kept in sync by VerificationCodeWatcher; null until the code field is first edited, which
     * TextUtils.isEmpty treats as empty.
     */
    public String verificationCode;


    public RegisterDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_register);
        Window window = getWindow();
        WindowManager.LayoutParams params = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            params = window.getAttributes();
        }
        // params is non-null only when a window exists; sizing it to the screen's width and height
        // makes the dialog cover the whole screen.
        if (params != null) {
            params.width = DpUtils.getScreenWidth(this.context);
            params.height = DpUtils.getScreenHeight(this.context);
            window.setAttributes(params);
        }
        getCodeButton = findViewById(R.id.tvGetCode);
        codeInput = findViewById(R.id.etVerification);
        agreementCheckBox = findViewById(R.id.checkbox);
        confirmPasswordInput = findViewById(R.id.etName2);
        passwordInput = findViewById(R.id.etName);
        phoneInput = findViewById(R.id.etPhone);
        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.tvGoLogin).setOnClickListener(this);
        findViewById(R.id.tvAgreement).setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        getCodeButton.setOnClickListener(new GetCodeClickListener(this));
        codeInput.addTextChangedListener(new VerificationCodeWatcher(this));
        // With no network no config is requested, so needCode stays false and loadConfigsEvent
        // never runs.
        if (!DpUtils.isNetworkAvailable(this.context)) {
            Toast.makeText(this.context, "无法连接网络，请退出重新进入。", Toast.LENGTH_SHORT).show();
        } else {
            // The progress shown here is hidden again by loadConfigsEvent.
            showProgress();
            LoginInterface.loadConfigs2();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadConfigsEvent(ConfigEvent event) {
        dismissProgress();
        // A null event keeps the previous needCode but still enables the code button and updates
        // the code row.
        if (event != null) {
            needCode = event.isNeedVerificationCode();
        }
        getCodeButton.setEnabled(true);
        findViewById(R.id.llCode).setVisibility(needCode ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(RegisterEvent event) {
        dismissProgress();
        // A null event only hides the progress, leaving the dialog open for another attempt.
        if (event != null) {
            if (!event.isSucceed()) {
                Toast.makeText(context, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                if (callback != null) {
                    ((DialogCallback) callback).onLoginSuccess();
                }
                dismiss();
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvGoLogin:
            case R.id.close:
                this.dismiss();
                break;
            case R.id.tvPrivacy:
                PolicyActivity.start(context, 2);
                break;
            case R.id.tvAgreement:
                PolicyActivity.start(context, 1);
                break;
            case R.id.tvLogin:
                String phone = phoneInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                String confirmPassword = confirmPasswordInput.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(context, "用户名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (needCode) {
                    if (TextUtils.isEmpty(verificationCode)) {
                        Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The trimmed code must be exactly four characters; for example "123" or
                    // "12345" is rejected before any request is sent.
                    if (verificationCode.length() != 4) {
                        Toast.makeText(context, "验证码错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    Toast.makeText(context, "确认密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!password.equals(confirmPassword)) {
                    Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!agreementCheckBox.isChecked()) {
                    Toast.makeText(context, "请阅读并同意《用户协议》《隐私政策》", Toast.LENGTH_SHORT).show();
                    return;
                }
                // registerEvent hides this progress and then either shows the server message or
                // closes the dialog.
                showProgress();
                if (needCode) {
                    RegisterInterface.registerBySmsCode(phone, password, verificationCode);
                } else {
                    RegisterInterface.register(phone, password);
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling keeps onTick and onFinish from touching the button after the dialog is gone.
        // Unregistering balances the constructor's register, so the bus stops delivering events
        // here.
        countDownTimer.cancel();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only a successful send starts the countdown. On failure or a null event the button is
     * re-enabled at once, with the server message shown when there is one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSMSEvent(SendSMSEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                countDownTimer.start();
            } else {
                getCodeButton.setEnabled(true);
                if (!TextUtils.isEmpty(event.getMsg())) {
                    Toast.makeText(context, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            getCodeButton.setEnabled(true);
        }
    }

    /**
     * Field initializers run before the constructor body, so the timer exists before any SMS event
     * arrives. It counts 90 seconds in one-second steps, and each tick shows the whole seconds
     * left: 45,600 ms left displays 45.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(90 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled on every tick because loadConfigsEvent may enable the button mid-countdown;
            // the next tick undoes that within a second.
            getCodeButton.setEnabled(false);
            getCodeButton.setText((millisUntilFinished / 1000) + "秒后重发");
        }

        @Override
        public void onFinish() {
            // Restores the original label and lets the user request a new code.
            getCodeButton.setEnabled(true);
            getCodeButton.setText("获取验证码");
        }
    };

    public interface RegisterCallback {}
}
