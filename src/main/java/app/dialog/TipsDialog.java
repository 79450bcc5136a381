/*
 * Shows a centered tips dialog with a message and OK and cancel actions, and reports the choice to
 * an optional ConfirmCallback before dismissing itself. setMessage returns the dialog, so it can
 * be chained before show().
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hezong.torneza.R;

public class TipsDialog extends LoadingDialog implements View.OnClickListener {

    public TextView messageView, okButton, cancelButton;
    public ConfirmCallback callback;

    public TipsDialog(@NonNull Context context) {
        super(context, R.style.buyDialogTheme);
        setContentView(R.layout.dialog_tips);
        Window window = getWindow();
        setCanceledOnTouchOutside(false);
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        okButton = findViewById(R.id.bt_ok);
        cancelButton = findViewById(R.id.tvCancel);
        messageView = findViewById(R.id.tvMessage);
        findViewById(R.id.rlOk).setOnClickListener(this);
        findViewById(R.id.llCancel).setOnClickListener(this);
    }


    /**
     * Null or empty text is ignored, which leaves whatever the layout or an earlier call put in
     * the message view.
     */
    public TipsDialog setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        return this;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
            case R.id.llCancel:
                // The callback runs before dismiss, so the dialog is still showing when it is
                // called; with no callback the buttons just close it.
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
                break;
            case R.id.rlOk:
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
                break;
        }
    }


    /**
     * Exactly one of these methods runs per handled click, and only onClick calls them.
     */
    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }
}
