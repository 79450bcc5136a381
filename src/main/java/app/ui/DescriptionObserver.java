package app.ui;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torneza.hziq.bean.IQDescriptionDetailBean;

import java.util.List;

import app.image.ImageLoader;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class DescriptionObserver implements Observer {

    public final TestFragment fragment;

    public DescriptionObserver(TestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        fragment.addSubscription(disposable);
    }

    @Override
    public void onNext(Object o) {
        TestFragment result = fragment;
        IQDescriptionDetailBean descriptionDetailBean = (IQDescriptionDetailBean) o;

        result.binding.tvExamAd.setText(descriptionDetailBean.getExamAd());
        result.binding.tvExamFunction.setText(Html.fromHtml(descriptionDetailBean.getExamFunction()));
        result.binding.tvExamStandard.setText(Html.fromHtml(descriptionDetailBean.getExamStandard()));

        if (!TextUtils.isEmpty(descriptionDetailBean.getExamFunction()) && descriptionDetailBean.getExamFunction().equals(descriptionDetailBean.getExamStandard())) {
            result.binding.tvExamStandard.setVisibility(View.GONE);
        }
        List<String> imageList = descriptionDetailBean.getIntroduceList();
        if (imageList != null && !imageList.isEmpty()) {
            result.binding.ivSubject.setVisibility(View.VISIBLE);
            result.binding.btnBeginCard.setVisibility(View.VISIBLE);
            for (String briefImg : imageList) {
                ImageView imageView = new ImageView(result.binding.ivSubject.getContext());
                ImageLoader.load(
                        result.binding.ivSubject.getContext()
                        , "http://quiz-backend.example/interface/static/common" +
                        briefImg
                        , imageView);

                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                result.binding.ivSubject.addView(imageView);
            }
            String topImage;
            String briefImg = imageList.get(0);
            String poster = descriptionDetailBean.getPoster();
            if (!TextUtils.isEmpty(briefImg)) {
                topImage = briefImg.substring(0, briefImg.lastIndexOf("/") + 1) + poster;
            } else {
                topImage = result.desType.getPosterPre() + poster;
            }
            ImageLoader.load(result.binding.ivDesTop.getContext()
                    , "http://quiz-backend.example/interface/static/common" + topImage
                    , result.binding.ivDesTop);
        } else {
            result.binding.btnBeginCard.setVisibility(View.GONE);
            result.binding.ivSubject.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        fragment.dismissProgress();
    }

    @Override
    public void onComplete() {
        fragment.dismissProgress();
    }
}
