/*
 * Base for screens built on data binding. onCreate inflates the layout given by getLayoutId,
 * optionally creates an AppConfig helper, wires an ivBack view to finish, registers with EventBus,
 * and calls initViews last, so subclasses can rely on binding and helper there. onDestroy undoes
 * the same steps: closes the progress dialog, destroys the helper and unregisters from EventBus.
 * Subclasses pick the optional parts by overriding usesHelper and isEventBusEnabled, which are
 * checked both when the screen is created and when it is destroyed.
 */
package com.torneza.hziq.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hezong.torneza.R;
import com.torneza.hziq.MainActivity;

import config.AppConfig;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Stays null unless usesHelper returned true during onCreate; code using it must be in such a
     * subclass.
     */
    public AppConfig helper;
    public V binding;// ViewBinding ViewDataBinding,dataBinding是继承自ViewBinding的
    public ProgressDialog progressDialog;

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reuses one dialog per activity; the isFinishing check keeps it from being shown on a screen
     * that is going away.
     */
    public void showProgress() {
        synchronized (this) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            progressDialog.setTitle("");
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(false);
            if (!progressDialog.isShowing() && !isFinishing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Called once in onCreate with the saved state, before initViews, to choose the layout to
     * inflate.
     */
    public abstract int getLayoutId(Bundle savedInstanceState);

    // 初始化视图
    public void initViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Sets binding before any subclass hook runs, so initViews can use it.
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        if (savedInstanceState != null) {// 不恢复已保存的Fragment状态
            // super.onCreate has restored the fragments already, so this does not stop that.
            savedInstanceState.remove("androidx.fragment.app.Fragment");
        }

        if (usesHelper()) {
            helper = new AppConfig();
        }

        // Optional: layouts without an ivBack view get no back handler.
        View back = findViewById(R.id.ivBack);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        if (isEventBusEnabled()) {
            // EventBus throws if the same subscriber registers twice, and also if the class has no
            // subscriber methods, so only enable this for such classes.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        // Runs last, after binding, helper and event registration are in place.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
        // Dismissed before being cleared so a showing dialog is closed rather than left attached
        // to the destroyed window.
        progressDialog = null;

        if (helper != null) {
            helper.destroy();
        }

        // Evaluated again here, so the override must give the same answer as it did in onCreate
        // for registration and unregistration to pair up.
        if (isEventBusEnabled()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    public boolean usesHelper() {
        // Default: only MainActivity gets a helper; other screens that need one override this.
        return this instanceof MainActivity;
    }

    // 是否允许eventBus订阅
    public boolean isEventBusEnabled() {
        // Default: only IQShowVipActivity is registered with EventBus; other subscribers must
        // override this.
        return this instanceof IQShowVipActivity;
    }
}
