/*
 * Renders a test description into a TestFragment's binding once DataFetcher emits it. The text
 * fields are filled from the detail bean, each introduce image is added as a new ImageView, and a
 * top poster image is loaded. The subscription is passed to the fragment through addSubscription.
 * The progress indicator that the fragment shows before fetching is dismissed on completion or on
 * error.
 */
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
        // The cast matches what DataFetcher mode 0 emits, a single detail bean.
        IQDescriptionDetailBean descriptionDetailBean = (IQDescriptionDetailBean) o;

        fragment.binding.tvExamAd.setText(descriptionDetailBean.getExamAd());
        fragment.binding.tvExamFunction.setText(Html.fromHtml(descriptionDetailBean.getExamFunction()));
        fragment.binding.tvExamStandard.setText(Html.fromHtml(descriptionDetailBean.getExamStandard()));

        // When function and standard hold the same non-empty text, the standard view is hidden so
        // the text is not shown twice.
        if (!TextUtils.isEmpty(descriptionDetailBean.getExamFunction()) && descriptionDetailBean.getExamFunction().equals(descriptionDetailBean.getExamStandard())) {
            fragment.binding.tvExamStandard.setVisibility(View.GONE);
        }
        List<String> imageList = descriptionDetailBean.getIntroduceList();
        if (imageList != null && !imageList.isEmpty()) {
            fragment.binding.ivSubject.setVisibility(View.VISIBLE);
            fragment.binding.btnBeginCard.setVisibility(View.VISIBLE);
            // Each list entry is a path appended to the static base address; one full-width
            // ImageView per entry is appended to the ivSubject container.
            for (String briefImg : imageList) {
                ImageView imageView = new ImageView(fragment.binding.ivSubject.getContext());
                ImageLoader.load(
                        fragment.binding.ivSubject.getContext()
                        , "http://quiz-backend.example/interface/static/common" +
                        briefImg
                        , imageView);

                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                fragment.binding.ivSubject.addView(imageView);
            }
            String topImage;
            String briefImg = imageList.get(0);
            String poster = descriptionDetailBean.getPoster();
            if (!TextUtils.isEmpty(briefImg)) {
                // The poster sits beside the first introduce image: its folder is kept and the
                // file name swapped, e.g. "img/a/b.png" with poster "p.png" gives "img/a/p.png";
                // with no slash lastIndexOf gives -1, so the prefix is empty and the poster name
                // is used alone.
                topImage = briefImg.substring(0, briefImg.lastIndexOf("/") + 1) + poster;
            } else {
                // An empty first entry falls back to the prefix supplied by the fragment's
                // desType.
                topImage = fragment.desType.getPosterPre() + poster;
            }
            ImageLoader.load(fragment.binding.ivDesTop.getContext()
                    , "http://quiz-backend.example/interface/static/common" + topImage
                    , fragment.binding.ivDesTop);
        } else {
            // With no images, both the image area and the begin card are hidden.
            fragment.binding.btnBeginCard.setVisibility(View.GONE);
            fragment.binding.ivSubject.setVisibility(View.GONE);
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
