/*
 * Loads exam data for three screens through one RxJava source, and mode picks the screen: 0 loads
 * a test description for a TestFragment, 1 loads a score report for a ResultFragment, and any
 * other value loads the question list for a QuestionFragment. Each path first looks in the LitePal
 * database by a key taken from the fragment, unless DpUtils.skipCache says to bypass it. On a miss
 * it fetches from the network, stamps the result with that key and writes it back with
 * saveOrUpdate. The emitter gets the detail object or question list on success, or onError when
 * nothing loaded or the response reports failure. The same object also acts as a login callback
 * and a feature predicate, and each role casts target to a different type.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Log;

import com.hezong.torneza.R;
import com.torneza.hziq.bean.AnswerBean;
import com.torneza.hziq.bean.IQDescriptionBean;
import com.torneza.hziq.bean.IQDescriptionDetailBean;
import com.torneza.hziq.bean.IQQuestionBean;
import com.torneza.hziq.bean.IQQuestionDetailBean;
import com.torneza.hziq.bean.IQQuestionDetailListBean;
import com.torneza.hziq.bean.IQResultBean;
import com.torneza.hziq.bean.IQResultDetailBean;
import com.torneza.hziq.bean.IQResultDetailListBean;
import com.torneza.hziq.event.RefreshHistoryEvent;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.Linq;
import com.elnorex.ad.net.NetApplication;
import com.elnorex.ad.net.common.vo.UserFeatureVO;
import com.elnorex.ad.net.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

import app.api.ExamApi;
import app.db.DbManager;
import app.dialog.LoginDialog;
import events.EventBusHelper;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import util.DpUtils;

/**
 * Which interface method may be called depends on what target holds: subscribe needs a
 * TestFragment, ResultFragment or QuestionFragment matching mode, onLoginSuccess needs a
 * MineFragment and test needs a FeatureEnum; any other pairing throws ClassCastException at the
 * cast.
 */
public final class DataFetcher implements ObservableOnSubscribe, LoginDialog.LoginListener, Linq.Predicate {
    /**
     * Selects the branch of subscribe: 0 for description, 1 for report, any other int for
     * questions; the login and predicate methods ignore it.
     */
    public final int mode;
    /**
     * Held as Object and cast at each use, so the declared type checks nothing; the fetcher keeps
     * the reference for its whole lifetime.
     */
    public final Object target;

    public DataFetcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (mode) {
            case 0:
                TestFragment testFragment = (TestFragment) target;
                // The description string for desType is the cache key: it is the value queried
                // below and the value stamped on a freshly fetched bean, so a later run with the
                // same desType finds that row.
                String key0 = testFragment.getDescription(testFragment.desType);

                IQDescriptionBean iqDescriptionBean = null;
                // When skipCache returns true for this type the database is not read and the
                // network is always hit, though the fetched result is still written back.
                if (!DpUtils.skipCache(testFragment.desType)) {
                    //从数据读取
                    Objects.requireNonNull(DbManager.getInstance());
                    iqDescriptionBean = LitePal.where("key = ?", key0).findFirst(IQDescriptionBean.class);
                    //读取子实体
                    if (iqDescriptionBean != null) {
                        // The detail row is found through the foreign-key column that holds the
                        // parent id, and loaded eagerly with its own associations; if none exists,
                        // data stays null and the network path below runs.
                        IQDescriptionDetailBean detail = LitePal.where("iqdescriptionbean_id = ?", String.valueOf(iqDescriptionBean.getId()))
                                .findFirst(IQDescriptionDetailBean.class, true);
                        // Attached by setter because the parent query above does not load
                        // associations.
                        iqDescriptionBean.setData(detail);
                    }
                }
                // A missing row and a row without its detail both count as a miss, so a
                // half-written cache entry is refetched rather than emitted.
                if (iqDescriptionBean == null || iqDescriptionBean.getData() == null) {
                    //本地数据库不存在或者失效，重新请求网络
                    switch (testFragment.desType) {
                        case IQDES: {
                            iqDescriptionBean = DpUtils.fetchDescription(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getExamInfo.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.iq))));
                            break;
                        }
                        case EQDES: {
                            iqDescriptionBean = DpUtils.fetchDescription(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getExamInfo.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.eq))));
                            break;
                        }
                        case HuoLanDeDES: {
                            iqDescriptionBean = DpUtils.fetchDescription(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getExamInfo.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.hld))));
                            break;
                        }
                        case HaFo: {
                            iqDescriptionBean = DpUtils.fetchDescription(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getExamInfo.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.hf))));
                            break;
                        }
                        case YALI: {
                            iqDescriptionBean = DpUtils.fetchDescription(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getExamInfo.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.yali))));
                            break;
                        }
                        case LIANREN: {
                            iqDescriptionBean = DpUtils.fetchDescription(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getExamInfo.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.lianren))));
                            break;
                        }
                        case RENJI: {
                            iqDescriptionBean = DpUtils.fetchDescription(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getExamInfo.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.renji))));
                            break;
                        }
                        case MBTIDES: {
                            iqDescriptionBean = DpUtils.fetchDescription(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getExamInfo.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.mbti))));
                            break;
                        }
                        case ZhiYeDES: {
                            iqDescriptionBean = DpUtils.fetchDescription(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getExamInfo.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.zy))));
                            break;
                        }
                        case JiuXingDES: {
                            iqDescriptionBean = DpUtils.fetchDescription(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getExamInfo.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.jx))));
                            break;
                        }
                        case FeiErDES: {
                            iqDescriptionBean = DpUtils.fetchDescription(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getExamInfo.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.fer))));
                            break;
                        }
                        case DISCDES: {
                            iqDescriptionBean = DpUtils.fetchDescription(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getExamInfo.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.disc))));
                            break;
                        }
                    }
                    if (iqDescriptionBean != null) {
                        // Stamping the key here is what lets the cache lookup above match this row
                        // next time.
                        iqDescriptionBean.setKey(key0);
                        IQDescriptionDetailBean data = iqDescriptionBean.getData();
                        if (data != null) {
                            String temp = data.getIntroduce();
                            List<String> introList = null;
                            if (!TextUtils.isEmpty(temp)) {
                                // The introduce text is a comma-separated list, e.g. "a.png,b.png"
                                // becomes ["a.png", "b.png"]; an empty or null text leaves the
                                // list null, which DescriptionObserver treats as no images.
                                String[] tempList = temp.split(",");
                                // Copied into an ArrayList so the list is resizable, unlike the
                                // fixed-size view Arrays.asList returns.
                                introList = new ArrayList<>(Arrays.asList(tempList));
                            }

                            data.setIntroduceList(introList);
                            Objects.requireNonNull(DbManager.getInstance());
                            // The detail is upserted by its name before the parent is upserted by
                            // key, so the child already has a row of its own when the parent is
                            // written.
                            data.saveOrUpdate("name = ?", data.getName());
                        }

                        Objects.requireNonNull(DbManager.getInstance());
                        // saveOrUpdate updates rows matching the key, or inserts when none match,
                        // so repeated fetches for one type replace the row instead of adding
                        // another; the boolean only feeds the log line.
                        boolean result = iqDescriptionBean.saveOrUpdate("key = ?", iqDescriptionBean.getKey());
                        Log.e("TorneZaFragment", "保存结果到数据库---》" + (result ? "成功" : "失败"));
                    }
                }

                IQDescriptionDetailBean iqDescriptionDetailBean = null != iqDescriptionBean ? iqDescriptionBean.getData() : null;
                // isSuccess is checked for a cached bean as well as a fetched one, so a stored
                // response whose isSuccess is false also ends in onError.
                if (null == iqDescriptionBean || !iqDescriptionBean.isSuccess()) {
                    emitter.onError(null);
                } else {
                    if (null == iqDescriptionDetailBean) {
                        iqDescriptionDetailBean = iqDescriptionBean.getData();
                    }

                    // Emits the detail object rather than the wrapper, which is the type
                    // DescriptionObserver casts to.
                    emitter.onNext(iqDescriptionDetailBean);
                    emitter.onComplete();
                }
                break;
            case 1:
                // Mode 1 reads score and desEnum from the ResultFragment; the score is part of
                // both the cache query and the request, so each score gets its own cached report.
                ResultFragment resultFragment = (ResultFragment) target;
                Log.e("IQResultFragment", "Score ==== " + resultFragment.score);
                String key = resultFragment.getDescription(resultFragment.desEnum);

                IQResultBean iqResultBean = null;
                if (!DpUtils.skipCache(resultFragment.desEnum)) {
                    Objects.requireNonNull(DbManager.getInstance());
                    // The row must match both score and key; this findFirst does not load
                    // associations, so the detail and its result list are fetched separately below
                    // through their foreign-key columns.
                    iqResultBean = LitePal.where("score = ? and key = ?", resultFragment.score, key).findFirst(IQResultBean.class);
                    if (iqResultBean != null) {
                        if (iqResultBean.getData() == null) {
                            IQResultDetailBean resultDetail = LitePal.where("iqresultbean_id = ?", "" + iqResultBean.getId())
                                    .findFirst(IQResultDetailBean.class);
                            iqResultBean.setData(resultDetail);
                        }
                        // The nested result list is attached only when a detail was found; a
                        // detail with no result row still counts as a hit and is emitted with a
                        // null result.
                        if (iqResultBean.getData() != null) {
                            IQResultDetailListBean result = LitePal.where("iqresultdetailbean_id = ?",
                                    String.valueOf(iqResultBean.getData().getId())).findFirst(IQResultDetailListBean.class);
                            iqResultBean.getData().setResult(result);
                        }

                    }
                }
                if (iqResultBean == null || iqResultBean.getData() == null) {
                    //本地数据库不存在或者失效，重新请求网络
                    switch (resultFragment.desEnum) {
                        case IQDES: {
                            iqResultBean = DpUtils.fetchResult(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getReport.php?appKey=%s&score=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.iq)), resultFragment.score));
                            break;
                        }
                        case EQDES: {
                            iqResultBean = DpUtils.fetchResult(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getReport.php?appKey=%s&score=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.eq)), resultFragment.score));
                            break;
                        }
                        case HuoLanDeDES: {
                            iqResultBean = DpUtils.fetchResult(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getReport.php?appKey=%s&score=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.hld)), resultFragment.score));
                            break;
                        }
                        case HaFo: {
                            iqResultBean = DpUtils.fetchResult(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getReport.php?appKey=%s&score=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.hf)), resultFragment.score));
                            break;
                        }
                        case YALI: {
                            iqResultBean = DpUtils.fetchResult(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getReport.php?appKey=%s&score=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.yali)), resultFragment.score));
                            break;
                        }
                        case LIANREN: {
                            iqResultBean = DpUtils.fetchResult(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getReport.php?appKey=%s&score=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.lianren)), resultFragment.score));
                            break;
                        }
                        case RENJI: {
                            iqResultBean = DpUtils.fetchResult(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getReport.php?appKey=%s&score=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.renji)), resultFragment.score));
                            break;
                        }
                        case MBTIDES: {
                            iqResultBean = DpUtils.fetchResult(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getReport.php?appKey=%s&score=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.mbti)), resultFragment.score));
                            break;
                        }
                        case ZhiYeDES: {
                            iqResultBean = DpUtils.fetchResult(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getReport.php?appKey=%s&score=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.zy)), resultFragment.score));
                            break;
                        }
                        case JiuXingDES: {
                            iqResultBean = DpUtils.fetchResult(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getReport.php?appKey=%s&score=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.jx)), resultFragment.score));
                            break;
                        }
                        case FeiErDES: {
                            iqResultBean = DpUtils.fetchResult(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getReport.php?appKey=%s&score=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.fer)), resultFragment.score));
                            break;
                        }
                        case DISCDES: {
                            iqResultBean = DpUtils.fetchResult(String.format("http://quiz-backend.example/interface/bjsj/api/exam/getReport.php?appKey=%s&score=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.disc)), resultFragment.score));
                            break;
                        }
                    }

                    if (iqResultBean != null) {
                        // Set locally before saving: key and score are what the cache query above
                        // matches on, and the title comes from desEnum.getDesc().
                        iqResultBean.setUpdateTime(System.currentTimeMillis());
                        iqResultBean.setTitle(resultFragment.desEnum.getDesc());
                        iqResultBean.setScore(resultFragment.score);
                        iqResultBean.setKey(key);
                        IQResultDetailBean data = iqResultBean.getData();
                        if (data != null) {
                            IQResultDetailListBean result = data.getResult();
                            if (result != null) {
                                // The innermost result list is saved first, then the detail, then
                                // the wrapper, going from child to parent. The two children use
                                // plain save, so each network fetch inserts new child rows while
                                // only the wrapper is upserted on key and score.
                                Objects.requireNonNull(DbManager.getInstance());
                                result.save();
                            }
                            Objects.requireNonNull(DbManager.getInstance());
                            data.save();

                        }
                        Objects.requireNonNull(DbManager.getInstance());
                        boolean result2 = iqResultBean.saveOrUpdate("key = ? and score = ?", iqResultBean.getKey(), iqResultBean.getScore());
                        // Posted only after a network fetch has been stored, so listeners refresh
                        // once per new report; a cache hit posts nothing.
                        EventBusHelper.getDefault().post(new RefreshHistoryEvent());

                        Log.e("IQResultFragment", "保存结果到数据库---》" + (result2 ? "成功" : "失败"));
                    }
                }

                IQResultDetailBean iqResultDetailBean = null != iqResultBean ? iqResultBean.getData() : null;
                // As in mode 0, a response whose isSuccess is false ends in onError even when data
                // is present.
                if (null == iqResultBean || !iqResultBean.isSuccess()) {
                    emitter.onError(null);
                } else {
                    if (null == iqResultDetailBean) {
                        iqResultDetailBean = iqResultBean.getData();
                    }
                    emitter.onNext(iqResultDetailBean);
                    emitter.onComplete();
                }
                break;
            default:
                // Any mode other than 0 and 1 lands here and expects a QuestionFragment target.
                QuestionFragment questionFragment = (QuestionFragment) target;

                String key1 = questionFragment.getDescription(questionFragment.desEnum);

                IQQuestionBean iqQuestionBean = null;
                if (!DpUtils.skipCache(questionFragment.desEnum)) {
                    //从数据读取
                    Objects.requireNonNull(DbManager.getInstance());
                    // The eager findFirst loads the wrapper with its detail; the question items
                    // are then queried by the detail id, also eagerly so that their associations
                    // come along.
                    iqQuestionBean = LitePal.where("key = ?", key1).findFirst(IQQuestionBean.class, true);
                    //读取子实体
                    if (iqQuestionBean != null && iqQuestionBean.getData() != null) {
                        List<IQQuestionDetailListBean> details = LitePal.where("iqquestiondetailbean_id = ?",
                                String.valueOf(iqQuestionBean.getData().getId())).find(IQQuestionDetailListBean.class, true);
                        iqQuestionBean.getData().setDataList(details);
                    }
                }

                // A miss here means no wrapper or no detail; a detail with an empty item list
                // still counts as a hit and leads to an empty list being emitted.
                if (iqQuestionBean == null || iqQuestionBean.getData() == null) {
                    // Per-type question list request; as in the other branches, a type with no
                    // case leaves the bean null and ends with isFail set.
                    switch (questionFragment.desEnum) {
                        case IQDES: {
                            iqQuestionBean = ExamApi.fetchQuestions(String.format("http://quiz-backend.example/interface/bjsj/api/exam/list.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.iq))));
                            break;
                        }
                        case EQDES: {
                            iqQuestionBean = ExamApi.fetchQuestions(String.format("http://quiz-backend.example/interface/bjsj/api/exam/list.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.eq))));
                            break;
                        }
                        case HuoLanDeDES: {
                            iqQuestionBean = ExamApi.fetchQuestions(String.format("http://quiz-backend.example/interface/bjsj/api/exam/list.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.hld))));
                            break;
                        }
                        case HaFo: {
                            iqQuestionBean = ExamApi.fetchQuestions(String.format("http://quiz-backend.example/interface/bjsj/api/exam/list.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.hf))));
                            break;
                        }
                        case YALI: {
                            iqQuestionBean = ExamApi.fetchQuestions(String.format("http://quiz-backend.example/interface/bjsj/api/exam/list.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.yali))));
                            break;
                        }
                        case LIANREN: {
                            iqQuestionBean = ExamApi.fetchQuestions(String.format("http://quiz-backend.example/interface/bjsj/api/exam/list.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.lianren))));
                            break;
                        }
                        case RENJI: {
                            iqQuestionBean = ExamApi.fetchQuestions(String.format("http://quiz-backend.example/interface/bjsj/api/exam/list.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.renji))));
                            break;
                        }
                        case MBTIDES: {
                            iqQuestionBean = ExamApi.fetchQuestions(String.format("http://quiz-backend.example/interface/bjsj/api/exam/list.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.mbti))));
                            break;
                        }
                        case ZhiYeDES: {
                            iqQuestionBean = ExamApi.fetchQuestions(String.format("http://quiz-backend.example/interface/bjsj/api/exam/list.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.zy))));
                            break;
                        }
                        case JiuXingDES: {
                            iqQuestionBean = ExamApi.fetchQuestions(String.format("http://quiz-backend.example/interface/bjsj/api/exam/list.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.jx))));
                            break;
                        }
                        case FeiErDES: {
                            iqQuestionBean = ExamApi.fetchQuestions(String.format("http://quiz-backend.example/interface/bjsj/api/exam/list.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.fer))));
                            break;
                        }
                        case DISCDES: {
                            iqQuestionBean = ExamApi.fetchQuestions(String.format("http://quiz-backend.example/interface/bjsj/api/exam/list.php?appKey=%s", ExamApi.appKey(NetApplication.appContext.getResources().getString(R.string.disc))));
                            break;
                        }
                    }
                    if (iqQuestionBean != null) {
                        IQQuestionDetailBean data = iqQuestionBean.getData();
                        iqQuestionBean.setKey(key1);
                        if (data != null) {
                            List<IQQuestionDetailListBean> dataList = data.getDataList();
                            if (dataList != null) {
                                for (IQQuestionDetailListBean bean : dataList) {
                                    // Each item's details text is parsed into answers, and links
                                    // are set both ways: the item points to the detail and every
                                    // answer points to its item, before that item's answers are
                                    // batch saved.
                                    List<AnswerBean> answerBeans = BaseBindingFragment.parseAnswers(bean.getDetails());
                                    bean.setAnswerBeanList(answerBeans);
                                    bean.setIqQuestionDetailBean(data);
                                    List<AnswerBean> answerBeanList = bean.getAnswerBeanList();
                                    if (answerBeanList != null) {
                                        for (AnswerBean answerBean : answerBeanList) {
                                            answerBean.setIqQuestionDetailListBean(bean);
                                        }

                                        Objects.requireNonNull(DbManager.getInstance());
                                        LitePal.saveAll(answerBeanList);
                                    }
                                }
                                Objects.requireNonNull(DbManager.getInstance());
                                // All items are batch saved after their answers, then the detail,
                                // and finally the wrapper is upserted by key, so the save order
                                // runs from the deepest child up.
                                LitePal.saveAll(dataList);
                            }
                            Objects.requireNonNull(DbManager.getInstance());
                            data.save();
                        }
                        Objects.requireNonNull(DbManager.getInstance());
                        boolean result = iqQuestionBean.saveOrUpdate("key = ?", iqQuestionBean.getKey());
                        Log.e("TorneZaFragment", "保存结果到数据库---》" + (result ? "成功" : "失败"));

                    }
                }
                // True exactly when the wrapper is null or its isSuccess is false; onError is sent
                // only after the if/else, so it never follows the success path's onComplete.
                boolean isFail = false;
                if (null == iqQuestionBean || !iqQuestionBean.isSuccess()) {
                    isFail = true;
                } else {
                    // getDataList is iterated directly, so this path expects a non-null item list
                    // whenever the wrapper reports success.
                    IQQuestionDetailBean iqQuestionDetailBean = iqQuestionBean.getData();
                    // answers already parsed for the first question means the list is complete
                    for (IQQuestionDetailListBean question : iqQuestionDetailBean.getDataList()) {
                        if (question.getAnswerBeanList() != null && !question.getAnswerBeanList().isEmpty()) {
                            break;
                        }
                        // Fills in answers for items that came back without them, walking from the
                        // first item and stopping at the first that already has answers; e.g.
                        // items A and B without answers ahead of C with answers get parsed, while
                        // C and later items are left as they are.
                        question.setAnswerBeanList(BaseBindingFragment.parseAnswers(question.getDetails()));
                    }

                    // The fragment's own list is cleared and refilled in place, and that same list
                    // object is what onNext emits, so the consumer and the fragment share one
                    // list.
                    questionFragment.questionList.clear();
                    questionFragment.questionList.addAll(iqQuestionDetailBean.getDataList());
                    emitter.onNext(questionFragment.questionList);
                    emitter.onComplete();
                }
                if (isFail) {
                    emitter.onError(null);
                }
                break;
        }
    }

    @Override
    public void onLoginSuccess() {
        MineFragment mineFragment = (MineFragment) target;
        mineFragment.refreshLoginState();
    }

    @Override
    public boolean test(Object parameter) {
        return CacheUtils.matchesFeature((FeatureEnum) target, (UserFeatureVO) parameter);
    }
}
