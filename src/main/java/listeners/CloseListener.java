package listeners;

import android.view.View;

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
                ((BaseActivity) target).onBackPressed();
                break;
            }

            case 1: {
                ((LargeImageActivity) target).onBackPressed();
                break;
            }

            default: {
                ((VipBuySheet) target).dismiss();
                break;
            }
        }
    }
}
