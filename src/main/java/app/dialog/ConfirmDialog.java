/*
 * Shows a centered confirmation dialog that outside touches cannot close, and its two actions
 * drive the hosting activity. Cancel finishes that activity; confirm can ask the activity's result
 * fragment to show its result. Both actions reach their target through the public callback field,
 * which is cast to TorneZaActivity.ConfirmListener, and both dismiss the dialog afterwards.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.ReviewFragment;

import com.hezong.torneza.R;
import com.torneza.hziq.ui.activity.TorneZaActivity;

public class ConfirmDialog extends LoadingDialog implements View.OnClickListener {

    public TextView messageView, cancelButton, confirmButton;
    /**
     * Must be null or a TorneZaActivity.ConfirmListener; any other DialogListener makes onClick
     * throw ClassCastException.
     */
    public DialogListener callback;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.buyDialogTheme);
        setContentView(R.layout.dialog_warn);
        Window window = getWindow();
        setCanceledOnTouchOutside(false);
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        confirmButton = findViewById(R.id.tvConfirm);
        cancelButton = findViewById(R.id.tvCancel);
        messageView = findViewById(R.id.tvMessage);
        // Only the outer containers get this listener here; the tvCancel and tvConfirm cases in
        // onClick share the same handling.
        findViewById(R.id.llCancel).setOnClickListener(this);
        findViewById(R.id.cardConfirm).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
            case R.id.llCancel:
                if (callback != null) {
                    ((TorneZaActivity.ConfirmListener) callback).activity.finish();
                }
                this.dismiss();
                break;
            case R.id.tvConfirm:
            case R.id.cardConfirm:
                if (callback != null) {
                    TorneZaActivity.ConfirmListener listener = (TorneZaActivity.ConfirmListener) callback;
                    // Without showResultOnConfirm set, confirming only dismisses the dialog.
                    if (listener.showResultOnConfirm) {
                        ReviewFragment review = listener.activity.resultFragment;
                        if (review != null) {
                            review.showResult();
                        }
                    }
                }
                this.dismiss();
                break;
        }
    }


    /**
     * Empty marker type; onClick still needs the concrete ConfirmListener.
     */
    public interface DialogListener {}
}
