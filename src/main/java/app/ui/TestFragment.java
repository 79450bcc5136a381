/*
 * Description screen for one test type. initViews reads desType from the "desEnum" argument and
 * shows progress. It then starts a DataFetcher in mode 0 on the ScheduleTransformer scheduler, and
 * the result comes back on the main thread to a DescriptionObserver that fills this fragment's
 * binding. The begin button asks the hosting activity to show the question screen.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.hezong.torneza.R;
import com.torneza.hziq.ui.activity.TorneZaActivity;
import com.torneza.hziq.util.DesEnum;

import io.reactivex.internal.operators.observable.ObservableCreate;

import app.binding.ExamLayoutBindingBase;
import app.rx.SchedulerProvider;
import app.rx.ScheduleTransformer;

public class TestFragment extends BaseBindingFragment<ExamLayoutBindingBase> implements View.OnClickListener {

    public DesEnum desType;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_des;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            // desType must be set before the fetch below, because DataFetcher and
            // DescriptionObserver both read it from this fragment.
            desType = (DesEnum) getArguments().getSerializable("desEnum");
        }

        binding.btnBeginCard.setOnClickListener(this);

        showProgress();

        DataFetcher dataFetcher = new DataFetcher(this, 0);
        new ObservableCreate<>(dataFetcher)
                .subscribeOn(ScheduleTransformer.INSTANCE)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new DescriptionObserver(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBegin) {
            TorneZaActivity torneZaActivity = (TorneZaActivity) requireActivity();
            torneZaActivity.showQuestionFragment();
        }
    }

}
