package com.torneza.hziq;

import static com.torneza.hziq.TakeTestTest.answer;
import static com.torneza.hziq.TakeTestTest.begin;
import static com.torneza.hziq.TakeTestTest.finish;
import static com.torneza.hziq.TakeTestTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.hezong.torneza.R;
import com.torneza.hziq.bean.AnswerBean;
import com.torneza.hziq.bean.HistoryBean;
import com.torneza.hziq.bean.IQDescriptionDetailBean;
import com.torneza.hziq.ui.activity.TorneZaActivity;
import com.torneza.hziq.util.DesEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import app.db.DbManager;
import app.ui.BaseBindingFragment;
import app.ui.QuestionFragment;
import app.ui.ResultFragment;
import app.ui.ReviewFragment;
import app.ui.ScenicFragment;
import app.ui.TestFragment;

/** The rules that taking a test rests on: answers, scores, the cache, history titles. */
@RunWith(RobolectricTestRunner.class)
public class TakeTestRulesTest extends AppDriver {
    @Test
    public void parseAnswersReadsTextImageAndScoreOfEachEntry() {
        // Entries are split on commas and their parts on "___". A first part starting with "/" is
        // an image under the static base URL: "/iq/q1_a.png___3" becomes .../common/iq/q1_a.png
        // with score "3". A score can be a letter ("E"). An entry with no separator, or with three
        // parts ("a___1___2"), gets no score.
        List<AnswerBean> answers = BaseBindingFragment.parseAnswers("/iq/q1_a.png___3,汤姆会爬树___30,外向___E,无分,a___1___2");
        assertEquals(5, answers.size());
        assertTrue(answers.get(0).isImg());
        assertEquals("http://static.example/interface/static/common/iq/q1_a.png", answers.get(0).getImgName());
        assertEquals("3", answers.get(0).getScore());
        assertFalse(answers.get(1).isImg());
        assertEquals("汤姆会爬树", answers.get(1).getDes());
        assertEquals("30", answers.get(1).getScore());
        assertEquals("E", answers.get(2).getScore());
        assertNull("no score part", answers.get(3).getScore());
        assertNull("three parts: no score", answers.get(4).getScore());
        assertEquals("a", answers.get(4).getDes());
        // An empty string still gives one entry with empty text, not an empty list.
        List<AnswerBean> empty = BaseBindingFragment.parseAnswers("");
        assertEquals(1, empty.size());
        assertEquals("", empty.get(0).getDes());
    }

    @Test
    public void numberScoresAddUpAndLetterScoresAreTheLetterChosenMostOften() throws Exception {
        MainActivity main = TakeTestTest.main();
        TorneZaActivity stress = open(main, R.id.idYaLi);
        QuestionFragment questions = begin(stress);
        // Number scores add up. Row 2 is worth 2 and shows as the running score, and rows 1 and 0
        // then bring the total to 3.
        answer(questions, 2);
        assertEquals("当前得分：2", questions.binding.tvScoreSum.getText().toString());
        answer(questions, 1, 0);
        assertEquals("3", stress.resultFragment.score);

        TorneZaActivity mbti = open(main, R.id.idMBTI);
        questions = begin(mbti);
        answer(questions, 0);
        assertEquals("当前倾向：E", questions.binding.tvScoreSum.getText().toString());
        answer(questions, 1, 1);
        ReviewFragment mbtiDone = mbti.resultFragment;
        assertEquals("I", mbtiDone.score);
        // Rows 0, 1 and 2 pick three different letters once each, so all three tie.
        assertEquals("a tie goes to the letter chosen first", "D", finish(main, R.id.idDISC, 0, 1, 2).score);
        assertEquals("I", TakeTestTest.history("MBTI性格测试").getScore());
        assertEquals("D", TakeTestTest.history("DISC性格测试").getScore());

        // the report of a letter: no score line
        TakeTestTest.loginAs("13800000009");
        // Without the feature, the first tap opens the VIP page. Once the purchase goes through,
        // the second tap opens the report.
        mbtiDone.binding.btnShowResult.performClick();
        TakeTestTest.buyOnVipPage(mbtiDone.requireActivity());
        mbtiDone.binding.btnShowResult.performClick();
        ResultFragment shown = TakeTestTest.result(mbtiDone.requireActivity());
        assertEquals(View.GONE, shown.binding.scoreText.getVisibility());
        String report = shown.binding.descriptionText.getText().toString();
        assertTrue(report, report.contains("类型：内向（I）") && report.contains("你从独处中获得能量"));
    }

    @Test
    public void descriptionComesFromTheBackendForASittingThenFromTheDatabaseForADay() throws Exception {
        MainActivity main = TakeTestTest.main();
        open(main, R.id.idIQ);
        // The stored copy is changed so that the text on screen shows which source it came from.
        IQDescriptionDetailBean stored = LitePal.where("name = ?", "智商测试").findFirst(IQDescriptionDetailBean.class);
        stored.setExamAd("数据库里的简介");
        assertTrue(stored.save());
        // the same sitting: the backend is still asked, as the questions and report will be
        assertEquals("国际通用的图形推理智商测试", ((TestFragment) open(main, R.id.idIQ).currentFragment).binding.tvExamAd.getText().toString());

        stored = LitePal.where("name = ?", "智商测试").findFirst(IQDescriptionDetailBean.class);
        stored.setExamAd("数据库里的简介");
        assertTrue(stored.save());
        // Two hours is within the age the stored description is kept, so the next open reads it
        // from the database.
        fetchedHoursAgo(main, 2);
        TestFragment cached = (TestFragment) open(main, R.id.idIQ).currentFragment;
        assertEquals("数据库里的简介", cached.binding.tvExamAd.getText().toString());
        assertEquals("the intro images come from the database too", 2, cached.binding.ivSubject.getChildCount());

        // a day later: the stored data is older than the app keeps it
        fetchedHoursAgo(main, 25);
        TestFragment fetched = (TestFragment) open(main, R.id.idIQ).currentFragment;
        assertEquals("国际通用的图形推理智商测试", fetched.binding.tvExamAd.getText().toString());
        // The fresh backend copy is also written back over the database row.
        assertEquals("国际通用的图形推理智商测试",
                LitePal.where("name = ?", "智商测试").findFirst(IQDescriptionDetailBean.class).getExamAd());
    }

    /**
     * The fetch time is kept in "exam_cache" under the test's app key. Backdating it makes the
     * stored description look that many hours old. commit() writes synchronously, so the next open
     * already reads the new time.
     */
    private static void fetchedHoursAgo(MainActivity main, int hours) {
        main.getSharedPreferences("exam_cache", Context.MODE_PRIVATE).edit()
                .putLong(DesEnum.IQDES.getAppKey(), System.currentTimeMillis() - Duration.ofHours(hours).toMillis()).commit();
    }

    @Test
    public void historyRecordsGetTheTestTheirTitleNames() throws Exception {
        // Each record gets a distinct, rising update time, so the last one saved is the newest and
        // the list order is fixed.
        long time = 1000;
        for (DesEnum test : DesEnum.values()) {
            // A title that matches no test is expected to map to UN_KNOW. The loop below checks
            // this.
            DbManager.getInstance().saveHistory(new HistoryBean().setTitle(test == DesEnum.UN_KNOW ? "已下线的测试" : test.getDesc())
                    .setScore("1").setUpdateTime(time++));
        }
        MainActivity main = TakeTestTest.main();
        main.findViewById(R.id.llTabHistory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScenicFragment tab = main.scenicFragment;
        assertTrue(TakeTestTest.history("已下线的测试") != null
                && AppDriver.runUntil(() -> tab.historyAdapter.getItemCount() == DesEnum.values().length, 5000));
        DesEnum[] all = DesEnum.values();
        for (int i = 0; i < all.length; i++) {
            // Newest first: row i holds the enum value saved i places from the end.
            assertEquals(all[all.length - 1 - i], tab.historyAdapter.items.get(i).getDesEnum());
        }
        assertEquals(R.mipmap.home_iq, TakeTestTest.iconRes(TakeTestTest.row(tab.binding.recyclerView, 0).findViewById(R.id.ivIcon)));
    }
}
