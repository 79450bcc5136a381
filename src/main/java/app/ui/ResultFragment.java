/*
 * Result screen for one test. initViews reads the test type, score and isFromHistory flag from the
 * arguments, shows a progress indicator, and starts a background fetch whose result
 * ResultDetailObserver renders into this fragment's binding. That observer reads desEnum and
 * score, so they are set before the fetch starts.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.binding.TestResultBindingBase;
import app.rx.ScheduleTransformer;
import app.rx.SchedulerProvider;

import com.hezong.torneza.R;
import com.torneza.hziq.event.AgainEvent;
import com.torneza.hziq.event.FinishEvent;
import com.torneza.hziq.ui.activity.TorneZaActivity;
import com.torneza.hziq.util.DesEnum;

import io.reactivex.internal.operators.observable.ObservableCreate;

import org.greenrobot.eventbus.EventBus;

public class ResultFragment extends BaseBindingFragment<TestResultBindingBase> implements View.OnClickListener {

    public DesEnum desEnum;
    public String score;
    public boolean isFromHistory;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_result;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            desEnum = (DesEnum) getArguments().getSerializable("desEnum");
            score = getArguments().getString("score");
            isFromHistory = getArguments().getBoolean("isFromHistory", false);
        }
        // With no desEnum argument the screen falls back to IQDES.
        if (desEnum == null) {
            desEnum = DesEnum.IQDES;
        }
        binding.testTypeText.setText(desEnum.getDesc());
        binding.finishButton.setOnClickListener(this);
        binding.againButton.setOnClickListener(this);
        showProgress();
        new ObservableCreate<>(new DataFetcher(this, 1))
                .subscribeOn(ScheduleTransformer.INSTANCE)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ResultDetailObserver(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons finish the hosting activity. Again either posts AgainEvent when the result
        // came from a fresh test, or starts a new test activity for the same type when it came
        // from history.
        if (id == R.id.btnAgain) {
            if (!isFromHistory) {
                EventBus.getDefault().post(new AgainEvent());
            } else {
                TorneZaActivity.start(requireActivity(), desEnum);
            }
            requireActivity().finish();
        } else if (id == R.id.btnFinish) {
            EventBus.getDefault().post(new FinishEvent());
            requireActivity().finish();
        }
    }
}
