/*
 * Inflates a data-binding layout once and hands back the same root view each time the fragment's
 * view is recreated, registers with the event bus when needsEventBus allows, and offers a shared
 * loading dialog and a disposable container. Subclasses supply the layout through getLayoutId and
 * set up views in initViews, which onViewCreated calls after onCreateView has bound the layout.
 * onDestroy dismisses the dialog, disposes subscriptions and unregisters from the bus. Helpers
 * turn comma-separated answer strings into AnswerBean lists and map a DesEnum to formatted
 * description text.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.hezong.torneza.R;
import com.torneza.hziq.bean.AnswerBean;
import com.torneza.hziq.util.DesEnum;

import util.DpUtils;

import java.util.ArrayList;
import java.util.List;

import events.EventBusHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseBindingFragment<V extends ViewDataBinding> extends Fragment {

    public View rootView;
    public Context context;
    public ProgressDialog progressDialog;
    public V binding;
    public CompositeDisposable subscriptions;

    /**
     * The container is created on first add and set to null in onDestroy, so an add after destroy
     * starts a new container.
     */
    public void addSubscription(Disposable subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeDisposable();
        }
        subscriptions.add(subscription);
    }

    /**
     * Splits the input on commas into entries and each entry on "___" into a description and an
     * optional score. Example: "a.png___5,b" yields an image item a.png with score 5, then a text
     * item b with no score. An entry with three or more parts gets no score, and an empty input
     * gives one bean with an empty description.
     */
    public static List<AnswerBean> parseAnswers(String answer) {
        String[] entries = answer.split(",");
        List<AnswerBean> answerBeans = new ArrayList<>();
        for (String entry : entries) {
            AnswerBean answerBean = new AnswerBean();
            String[] parts = entry.split("___");
            answerBean.setDes(parts[0]);
            // Image detection is a substring test, so any description containing png or jpg
            // anywhere counts as an image.
            answerBean.setImg(parts[0].contains("png") || parts[0].contains("jpg"));
            if (answerBean.isImg()) {
                answerBean.setImgName(parts[0]);
            }
            if (parts.length == 2) {
                answerBean.setScore(parts[1]);
            }
            answerBeans.add(answerBean);
        }
        return answerBeans;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A retained root view is removed from its old parent so it can be returned again, and the
        // binding from the first inflation is reused.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflation, binding and bus registration happen only on the first call.
            rootView = inflater.inflate(getLayoutId(inflater, container, savedInstanceState), container, false);
            binding = DataBindingUtil.bind(rootView);
            if (needsEventBus()) {
                // The isRegistered check keeps this from registering twice.
                if (!EventBusHelper.getInstance().isRegistered(this)) {
                    EventBusHelper.getInstance().register(this);
                }
            }
        }
        // context is updated on every call, including when the view is reused.
        context = getActivity();
        return binding.getRoot();
    }

    /**
     * Any value without a case returns an empty string.
     */
    public String getDescription(DesEnum des) {
        String description = "";
        switch (des) {
            case IQDES:
                description = DpUtils.formatText(getString(R.string.iq));
                break;
            case EQDES:
                description = DpUtils.formatText(getString(R.string.eq));
                break;
            case MBTIDES:
                description = DpUtils.formatText(getString(R.string.mbti));
                break;
            case HuoLanDeDES:
                description = DpUtils.formatText(getString(R.string.hld));
                break;
            case ZhiYeDES:
                description = DpUtils.formatText(getString(R.string.zy));
                break;
            case JiuXingDES:
                description = DpUtils.formatText(getString(R.string.jx));
                break;
            case FeiErDES:
                description = DpUtils.formatText(getString(R.string.fer));
                break;
            case DISCDES:
                description = DpUtils.formatText(getString(R.string.disc));
                break;
            case HaFo:
                description = DpUtils.formatText(getString(R.string.hf));
                break;
            case YALI:
                description = DpUtils.formatText(getString(R.string.yali));
                break;
            case LIANREN:
                description = DpUtils.formatText(getString(R.string.lianren));
                break;
            case RENJI:
                description = DpUtils.formatText(getString(R.string.renji));
                break;
            default:
                break;
        }
        return description;
    }

    public void initViews() {
    }

    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public void showProgress() {
        // Locks on the fragment so that concurrent callers create at most one dialog. The dialog
        // uses the root view's context, so onCreateView must have run first.
        synchronized (BaseBindingFragment.this) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this.rootView.getContext());
            }
            progressDialog.setTitle("");
            progressDialog.setMessage("加载中...");
            progressDialog.setCancelable(false);
            // Repeated calls reuse a visible dialog instead of showing it again.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before its reference is cleared, so a later showProgress builds
        // a new one.
        dismissProgress();
        progressDialog = null;
        if (subscriptions != null) {
            subscriptions.dispose();
            subscriptions = null;
        }
        if (needsEventBus()) {
            if (EventBusHelper.getInstance().isRegistered(this)) {
                EventBusHelper.getInstance().unregister(this);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment closes its loading dialog, and showing it again does not reopen it.
        if (hidden) {
            dismissProgress();
        }
    }

    public boolean needsEventBus() {
        // Only ReviewFragment instances register with the event bus unless a subclass overrides
        // this.
        return this instanceof ReviewFragment;
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs after onCreateView, so binding and rootView are already set. It runs
        // again each time the retained view is handed back.
        initViews();
    }

}
