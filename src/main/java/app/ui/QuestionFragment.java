package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hezong.torneza.R;
import com.torneza.hziq.bean.AnswerBean;
import com.torneza.hziq.bean.IQQuestionDetailListBean;
import com.torneza.hziq.ui.activity.LargeImageActivity;
import com.torneza.hziq.ui.activity.TorneZaActivity;
import com.torneza.hziq.util.DesEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.binding.QuizBinding;
import app.image.ImageLoader;
import app.rx.ScheduleTransformer;
import app.rx.SchedulerProvider;
import app.torneza.ui.ImageAnswerAdapter;
import app.torneza.ui.TextAnswerAdapter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * The questions of one test, one at a time with their text or image answers. Choosing an answer
 * records its score and moves on; after the last one the finish screen takes this screen's place.
 * Answers score numbers, which add up, or letters, where the score is the letter chosen most often.
 */
public class QuestionFragment extends BaseBindingFragment<QuizBinding> implements View.OnClickListener {
    /**
     * Read from the "desEnum" argument; it names the test on screen and is handed on to the finish
     * screen.
     */
    public DesEnum desEnum;
    /** Filled by DataFetcher before it emits. */
    public final List<IQQuestionDetailListBean> questionList = new ArrayList<>();
    public int currentIndex;
    /**
     * Answers recorded so far; once it reaches the list size, further taps are ignored.
     */
    public int answeredCount;
    /** The sum of the number scores chosen so far. */
    public int scoreSum;
    /** How often each letter score was chosen, in the order first chosen. */
    public final Map<String, Integer> letterCounts = new LinkedHashMap<>();
    public TextAnswerAdapter textAnswerAdapter;
    public ImageAnswerAdapter imageAnswerAdapter;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_iq_test;
    }

    @Override
    public void initViews() {
        if (getArguments() != null) {
            desEnum = (DesEnum) getArguments().getSerializable("desEnum");
        }
        binding.tvTestType.setText(desEnum.getDesc());
        // Choosing an answer moves on by itself.
        binding.btnNext.setVisibility(View.GONE);
        binding.ivSubject.setOnClickListener(this);
        textAnswerAdapter = new TextAnswerAdapter(context);
        textAnswerAdapter.listener = new TextAnswerCallback(this);
        imageAnswerAdapter = new ImageAnswerAdapter(context);
        imageAnswerAdapter.listener = new ImageAnswerCallback(this);

        showProgress();
        // DataFetcher fills questionList on an io thread; the list is read only in onNext, on the
        // main thread.
        new ObservableCreate<>(new DataFetcher(this, 2))
                .subscribeOn(ScheduleTransformer.INSTANCE)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // With an empty list no question is shown, and onComplete still hides the
                        // progress.
                        if (!questionList.isEmpty()) {
                            showQuestion(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only hides the progress; no question appears.
                        dismissProgress();
                    }

                    @Override
                    public void onComplete() {
                        dismissProgress();
                    }
                });
    }

    /** Shows the question at index with its number, the progress, its image and its answers. */
    public void showQuestion(int index) {
        currentIndex = index;
        IQQuestionDetailListBean question = questionList.get(index);
        // The counter is 1-based: index 0 of 10 questions shows "1", "/10" and a bar at 1 of 10.
        binding.tvCurrentIndex.setText(String.valueOf(index + 1));
        binding.tvSubjectSum.setText("/" + questionList.size());
        binding.progress.setMax(questionList.size());
        binding.progress.setProgress(index + 1);
        binding.tvIndex.setText((index + 1) + ".");
        binding.tvSubjectTitle.setText(question.getTitle());
        // A question without a title image hides the whole image card.
        if (TextUtils.isEmpty(question.getTitleImg())) {
            binding.cardSubject.setVisibility(View.GONE);
        } else {
            binding.cardSubject.setVisibility(View.VISIBLE);
            ImageLoader.load(context, question.getTitleImg(), binding.ivSubject);
        }
        List<AnswerBean> answers = question.getAnswerBeanList();
        RecyclerView.Adapter<?> adapter;
        // The first answer decides: if it is an image, the list uses the two-column image grid; a
        // null or empty list uses the text list.
        if (answers != null && !answers.isEmpty() && answers.get(0).isImg()) {
            imageAnswerAdapter.answers = answers;
            adapter = imageAnswerAdapter;
        } else {
            textAnswerAdapter.answers = answers;
            adapter = textAnswerAdapter;
        }
        // The layout manager and adapter change only when the answer kind changes; otherwise only
        // the data is refreshed.
        if (binding.recyclerView.getAdapter() != adapter) {
            binding.recyclerView.setLayoutManager(adapter == imageAnswerAdapter
                    ? new GridLayoutManager(context, 2) : new LinearLayoutManager(context));
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Once any letter score is recorded, the label shows the leading letter instead of the
        // sum.
        binding.tvScoreSum.setText(letterCounts.isEmpty() ? "当前得分：" + scoreSum : "当前倾向：" + getScore());
    }

    /** Records the answer chosen for the current question, then shows the next or the finish screen. */
    public void selectAnswer(AnswerBean answer) {
        // Stops taps after the last answer from counting twice and opening the finish screen
        // again.
        if (answeredCount >= questionList.size()) {
            return;
        }
        answeredCount++;
        // A null score counts as empty, and spaces are trimmed before parsing.
        String score = answer.getScore() == null ? "" : answer.getScore().trim();
        if (!score.isEmpty()) {
            try {
                // Number scores add up, so "3" then "-1" gives 2; anything that does not parse
                // counts as a letter.
                scoreSum += Integer.parseInt(score);
            } catch (NumberFormatException e) {
                Integer count = letterCounts.get(score);
                letterCounts.put(score, count == null ? 1 : count + 1);
            }
        }
        // Steps on from the question shown, not from answeredCount.
        if (currentIndex + 1 < questionList.size()) {
            showQuestion(currentIndex + 1);
        } else {
            showReview();
        }
    }

    /** The letter chosen most often (ties go to the one chosen first), or else the sum. */
    public String getScore() {
        String top = null;
        for (Map.Entry<String, Integer> entry : letterCounts.entrySet()) {
            // Only a strictly greater count takes the lead, so with A=2 and B=2, A, chosen first,
            // wins.
            if (top == null || entry.getValue() > letterCounts.get(top)) {
                top = entry.getKey();
            }
        }
        // With no letter recorded the sum is returned as text, such as "12".
        return top != null ? top : String.valueOf(scoreSum);
    }

    /** Replaces the test with the finish screen, which the activity keeps as its resultFragment. */
    public void showReview() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("desEnum", desEnum);
        bundle.putString("score", getScore());
        ReviewFragment reviewFragment = new ReviewFragment();
        reviewFragment.setArguments(bundle);
        ((TorneZaActivity) requireActivity()).resultFragment = reviewFragment;
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.popBackStack();
        // commitAllowingStateLoss lets the switch go through even after state is saved, at the
        // risk of losing it on restore.
        fragmentManager.beginTransaction().replace(R.id.content, reviewFragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSubject) {
            Intent intent = new Intent(context, LargeImageActivity.class);
            // Opens the current question's title image; the image can only be tapped while its
            // card is shown.
            intent.putExtra("imagePath", questionList.get(currentIndex).getTitleImg());
            startActivity(intent);
        }
    }
}
