/*
 * Dialog base class owning one lazily created ProgressDialog spinner; LoginDialog and LogoutDialog
 * show it before a network call and hide it when the result event arrives.
 */
package app.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 菊花圈
 */
public class LoadingDialog extends Dialog {

    public ProgressDialog progressDialog;

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showProgress() {
        // Created on the first call and reused on every later one.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        progressDialog.show();
    }
}
