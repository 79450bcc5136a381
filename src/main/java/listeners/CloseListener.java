package listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.ui.VipBuySheet;
import com.torneza.hziq.ui.activity.BaseActivity;
import com.torneza.hziq.ui.activity.LargeImageActivity;

public final class CloseListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public CloseListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                ComponentActivity activity = (BaseActivity) target;
                int defaultCode = BaseActivity.DEFAULT_CODE;
                activity.onBackPressed();
                break;
            }

            case 1: {
                ComponentActivity activity = (LargeImageActivity) target;
                int defaultRes = LargeImageActivity.DEFAULT_RES;
                activity.onBackPressed();
                break;
            }

            default: {
                com.google.android.material.bottomsheet.BottomSheetDialogFragment dialog = (VipBuySheet) target;
                int initial = VipBuySheet.INITIAL;
                dialog.dismiss();
                break;
            }
        }
    }
}
