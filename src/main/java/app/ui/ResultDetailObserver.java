/*
 * Receives the fetched result detail for ResultFragment on the main thread and renders it. onNext
 * first marks the matching saved history record as bought and posts RefreshHistoryEvent so the
 * history list reloads. It then fills the score and description views, uses up one limited-amount
 * feature count, and bumps the local readCount. Completion and error both just close the
 * fragment's progress indicator.
 */
package app.ui;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.db.DbManager;

import com.torneza.hziq.bean.HistoryBean;
import com.torneza.hziq.bean.IQResultDetailBean;
import com.torneza.hziq.bean.IQResultDetailListBean;
import com.torneza.hziq.event.RefreshHistoryEvent;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.InterfaceManager.PayInterface;
import com.elnorex.ad.net.common.dto.CutdownFeatureAmountDto;
import com.elnorex.ad.net.common.vo.UserFeatureVO;
import com.elnorex.ad.net.constants.FeatureEnum;
import com.elnorex.ad.net.util.SharePreferenceUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class ResultDetailObserver implements Observer
{
  public final ResultFragment owner;

  public ResultDetailObserver(ResultFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onSubscribe(Disposable d) {
    owner.addSubscription(d);
  }

  @Override
  public void onComplete() {
    owner.dismissProgress();
  }

  @Override
  public void onError(Throwable e) {
    // An error does nothing beyond hiding the progress indicator, so the description view keeps
    // whatever it had.
    owner.dismissProgress();
  }

  @Override
  public void onNext(Object o) {
    // The emitted item must be an IQResultDetailBean or null; any other type throws
    // ClassCastException here.
    IQResultDetailBean iqResultDetailBean = (IQResultDetailBean) o;
    Objects.requireNonNull(owner);
    DbManager dbManager = DbManager.getInstance(); //标记对应的历史记录为已购买
    String key = owner.getDescription(owner.desEnum);
    String score = owner.score;

    Objects.requireNonNull(dbManager);
    // Matches on the same score and key that ReviewFragment stored, since it saves key as
    // getDescription(desEnum). findFirst gives null when no row matches, and if several rows match
    // only the first is marked. This step runs whether or not a detail arrived.
    HistoryBean historyBean = LitePal.where("score = ? and key = ?", score, key).findFirst(HistoryBean.class);
    if (historyBean != null) {
      historyBean.setBought(true);
      DbManager.getInstance().saveHistory(historyBean);
      EventBus.getDefault().post(new RefreshHistoryEvent());
    }
    if (iqResultDetailBean == null) {
      owner.binding.descriptionText.setText("暂无测试结果，请重新测试或联系客服！");
    } else {
      try {
        // parseInt only decides whether to show the score line: a numeric score such as "120" is
        // shown with its bold label, while a non-numeric or null score throws and the line is
        // hidden.
        Integer.parseInt(owner.score);
        owner.binding.scoreText.setText(Html.fromHtml(
          "<strong>测试分数：</strong>" + owner.score + "分"));
        owner.binding.scoreText.setVisibility(View.VISIBLE);
      } catch (Exception e) {
        owner.binding.scoreText.setVisibility(View.GONE);
      }
      FeatureEnum featureEnum = FeatureEnum.TORNEZA;
      UserFeatureVO userFeatureVO = CacheUtils.getUserFeature(featureEnum);
      // Only a limited-amount feature with a positive balance is charged, and the server is asked
      // to subtract 1, so a balance of 0 or an unlimited feature costs nothing.
      if (userFeatureVO != null) {
        if (userFeatureVO.isLimitAmount()) {
          long amount = userFeatureVO.getAmount();
          if (amount > 0L) {
            PayInterface.cutdownFeature(
              new CutdownFeatureAmountDto().setAmount(1).setFeature(
                featureEnum.name()));
          }
        }
      }
      // readCount starts at 0 and grows by one per rendered result; ShowVipFragment adds it to its
      // displayed usage figure.
      int readCount = ((Integer) SharePreferenceUtils.get(
        "readCount", 0)).intValue() + 1;
      SharePreferenceUtils.put("readCount", readCount);
      StringBuilder description = new StringBuilder(); //测试结果
      IQResultDetailListBean iQResultDetailListBean = iqResultDetailBean.getResult();
      String lineBreak = "<br>";

      // Each field is written only when non-empty, as a bold label, its value and an HTML line
      // break, so missing fields leave no blank lines; the free-text description goes last.
      if (iQResultDetailListBean != null) {
        String iqValue = iQResultDetailListBean.get智商值();
        if (!TextUtils.isEmpty(iqValue)) {
          description.append("<strong>智商值：</strong>").append(iqValue).append(lineBreak);
        }
        String iqDescription = iQResultDetailListBean.get智商描述();
        if (!TextUtils.isEmpty(iqDescription)) {
          description.append("<strong>智商描述：</strong>").append(iqDescription).append(lineBreak);
        }
        String populationShare = iQResultDetailListBean.get人群占比();
        if (!TextUtils.isEmpty(populationShare)) {
          description.append("<strong>人群占比：</strong>").append(populationShare).append(lineBreak);
        }
        String iqNormalRange = iQResultDetailListBean.get智商值正常范围();
        if (!TextUtils.isEmpty(iqNormalRange)) {
          description.append("<strong>智商值正常范围：</strong>").append(iqNormalRange).append(lineBreak);
        }
        String type = iQResultDetailListBean.get类型();
        if (!TextUtils.isEmpty(type)) {
          description.append("<strong>类型：</strong>").append(type).append(lineBreak);
        }
        String evaluation = iQResultDetailListBean.get评价();
        if (!TextUtils.isEmpty(evaluation)) {
          description.append("<strong>评价：</strong>").append(evaluation).append(lineBreak);
        }
        String stress = iQResultDetailListBean.get心理压力();
        if (!TextUtils.isEmpty(stress)) {
          description.append("<strong>心理压力：</strong>").append(stress).append(lineBreak);
        }
        String fullScore = iQResultDetailListBean.get测试满分();
        if (!TextUtils.isEmpty(fullScore)) {
          description.append("<strong>测试满分：</strong>").append(fullScore).append(lineBreak);
        }
        String averageScore = iQResultDetailListBean.get测试平均分数();
        if (!TextUtils.isEmpty(averageScore)) {
          description.append("<strong>测试平均分数：</strong>").append(averageScore).append(lineBreak);
        }
      }
      String description2 = description.append(iqResultDetailBean.getDescription()).toString();
      TextView textView = owner.binding.descriptionText;
      textView.setText(Html.fromHtml(description2));
    }
  }
}
