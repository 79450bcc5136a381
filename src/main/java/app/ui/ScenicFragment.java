/*
 * History screen that lists saved test records newest first and shows an empty card when there are
 * none. loadHistory runs HistoryLoader off the main thread and swaps the list into the adapter. It
 * runs at start, on each RefreshHistoryEvent, and after a record is deleted. lastBean links a
 * chosen record to a later PayFinishEvent.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ListBinding;
import app.torneza.ui.HistoryAdapter;
import app.rx.ScheduleTransformer;
import app.rx.SchedulerProvider;
import util.StatusBarUtil;

import com.hezong.torneza.R;
import com.torneza.hziq.bean.HistoryBean;
import com.torneza.hziq.event.PayFinishEvent;
import com.torneza.hziq.event.RefreshHistoryEvent;
import com.torneza.hziq.ui.activity.IQResultActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScenicFragment extends BaseBindingFragment<ListBinding> {
    /**
     * Its items are replaced on every load. It is created in initViews, so loadHistory must not
     * run before that.
     */
    public HistoryAdapter historyAdapter;
    public HistoryBean lastBean;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_iq_history;
    }

    @Override
    public void initViews() {
        // Top padding equal to the status bar height keeps the list below the status bar.
        binding.rootLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(requireActivity()),
                0, 0);
        historyAdapter = new HistoryAdapter(requireActivity());
        historyAdapter.listener = new HistoryItemListener(this);
        binding.recyclerView.setAdapter(historyAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        loadHistory();
    }

    public final void loadHistory() {
        // Each call starts a fresh query, and the loader's list fully replaces the adapter's items
        // rather than merging with them.
        new ObservableCreate<>(new HistoryLoader(this))
                .subscribeOn(
                        ScheduleTransformer.INSTANCE)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        List<HistoryBean> historyBeans = (List<HistoryBean>) o;
                        historyAdapter.items = historyBeans;
                        historyAdapter.notifyDataSetChanged();
                        // Visibility follows the new count: for 0 records the list is hidden and
                        // the empty card shown, for 1 or more the reverse.
                        binding.recyclerView.setVisibility(historyAdapter.getItemCount() > 0 ?
                                View.VISIBLE : View.GONE);
                        binding.cardEmpty.setVisibility(historyAdapter.getItemCount() > 0 ?
                                View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is dismissed on both error and completion; on error the adapter
                        // keeps its previous items.
                        dismissProgress();
                    }

                    @Override
                    public void onComplete() {
                        dismissProgress();
                    }
                });
    }

    /**
     * ReviewFragment posts this after saving a record and ResultDetailObserver after marking one
     * bought, so the list reflects either change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHistory(RefreshHistoryEvent refreshHistoryEvent) {
        loadHistory();
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    /**
     * Back on the history screen without a payment (the user left the VIP page): the record
     * chosen before is no longer waiting for one.
     */
    @Override
    public void onResume() {
        super.onResume();
        lastBean = null;
    }

    /**
     * After payment, reopens the last chosen record's result as from history, once. Nothing
     * happens if no record is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payFinishEvent(PayFinishEvent payFinishEvent) {
        if (lastBean != null) {
            IQResultActivity.start(requireActivity(), lastBean.getDesEnum(),
                    lastBean.getScore(), true);
            lastBean = null;
        }
    }
}
