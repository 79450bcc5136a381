/*
 * Handles the get-code button of a RegisterDialog. It trims the phone field and stops with a toast
 * when the field is empty or fails ValidationPatterns.phonePattern; otherwise it requests an SMS
 * code for that number.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.elnorex.ad.net.InterfaceManager.RegisterInterface;
import com.elnorex.ad.net.common.dto.SendSmsCodeDto;

import validation.ValidationPatterns;

public class GetCodeClickListener implements View.OnClickListener {

    public final RegisterDialog dialog;

    public GetCodeClickListener(RegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(dialog.phoneInput.getText().toString().trim())) {
            Toast.makeText(dialog.context, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = dialog.phoneInput.getText().toString().trim();
        if (!ValidationPatterns.phonePattern.matcher(phone).matches()) {
            Toast.makeText(dialog.context, "用户名只能输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stays disabled until RegisterDialog.sendSMSEvent re-enables it after a failure or its
        // countdown finishes, so repeated taps cannot send duplicate requests.
        dialog.getCodeButton.setEnabled(false);
        RegisterInterface.getVerificationCode(new SendSmsCodeDto(dialog.phoneInput.getText().toString().trim()));

    }
}
