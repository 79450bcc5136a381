/*
 * Acts as the source of an RxJava Observable for the history screen. subscribe reads every
 * HistoryBean row newest first, labels each row with the DesEnum whose description equals its
 * title, then emits the whole list once and completes. ScenicFragment.loadHistory subscribes it
 * off the main thread and hands the list to its adapter.
 */
package app.ui;

import app.db.DbManager;
import app.util.DataListener;
import app.torneza.ui.ImageAnswerAdapter;

import com.torneza.hziq.bean.HistoryBean;
import com.torneza.hziq.util.DesEnum;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;
import java.util.Objects;

import org.litepal.LitePal;

public final class HistoryLoader implements ObservableOnSubscribe, ImageAnswerAdapter.ImageAnswerListener, DataListener {
    public final Object source;

    public HistoryLoader(Object source) {
        this.source = source;
    }

    @Override
    public void subscribe(ObservableEmitter e) {
        // The source is passed in as Object and must be a ScenicFragment, or this cast throws
        // ClassCastException.
        ScenicFragment owner = (ScenicFragment) source;
        Objects.requireNonNull(owner);
        Objects.requireNonNull(DbManager.getInstance());
        // Sorting on updateTime descending puts the most recent test first; ReviewFragment stamps
        // that field with System.currentTimeMillis when it saves a record.
        List<HistoryBean> historyBeans = LitePal.order("updateTime desc").find(HistoryBean.class);
        if (historyBeans != null) {
            for (HistoryBean item : historyBeans) {
                String title = item.getTitle();
                // 按标题匹配测试类型，匹配不到则为未知
                DesEnum desEnum = DesEnum.IQDES;
                // Candidates are tried in a fixed order and the first exact, case-sensitive match
                // wins. For example, a title equal to MBTIDES's description fails IQDES, EQDES and
                // HuoLanDeDES and stops at MBTIDES. ReviewFragment saves titles as
                // desEnum.getDesc(), so records it wrote map back to their own test type.
                if (!title.equals(desEnum.getDesc())) {
                    desEnum = DesEnum.EQDES;
                    if (!title.equals(desEnum.getDesc())) {
                        desEnum = DesEnum.HuoLanDeDES;
                        if (!title.equals(desEnum.getDesc())) {
                            desEnum = DesEnum.MBTIDES;
                            if (!title.equals(desEnum.getDesc())) {
                                desEnum = DesEnum.ZhiYeDES;
                                if (!title.equals(desEnum.getDesc())) {
                                    desEnum = DesEnum.JiuXingDES;
                                    if (!title.equals(desEnum.getDesc())) {
                                        desEnum = DesEnum.FeiErDES;
                                        if (!title.equals(desEnum.getDesc())) {
                                            desEnum = DesEnum.DISCDES;
                                            if (!title.equals(desEnum.getDesc())) {
                                                desEnum = DesEnum.HaFo;
                                                if (!title.equals(desEnum.getDesc())) {
                                                    desEnum = DesEnum.YALI;
                                                    if (!title.equals(desEnum.getDesc())) {
                                                        desEnum = DesEnum.LIANREN;
                                                        if (!title.equals(desEnum.getDesc())) {
                                                            desEnum = DesEnum.RENJI;
                                                            if (!title.equals(desEnum.getDesc())) {
                                                                desEnum = DesEnum.UN_KNOW;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The chosen value is kept on the bean, where PayResultCallback and
                // ScenicFragment.payFinishEvent read it back with getDesEnum to reopen the result.
                item.setDesEnum(desEnum);
            }
        }
        // The whole list goes out as one item, followed by completion, so the observer replaces
        // its data once per load.
        e.onNext(historyBeans);
        e.onComplete();
    }
}
