/*
 * Copies the verification-code field into RegisterDialog.verificationCode on every text change,
 * trimming whitespace, so the register button reads the current code without querying the view.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public class VerificationCodeWatcher implements TextWatcher {
    public final RegisterDialog dialog;

    public VerificationCodeWatcher(RegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the field's full current text, so each call overwrites the whole stored value.
        dialog.verificationCode = s.toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
