/*
 * Pay page. initViews shows a usage figure and either requests the VIP product list when logged in
 * or asks the user to log in first. Product lists posted over EventBus reach VipBus, which offers
 * a retry when the list is empty and otherwise shows the price of the first product with a
 * limited-amount feature. Clicks open the single-purchase sheet, open the VIP purchase activity,
 * or close the page.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.binding.PurchaseBindingBase;
import app.dialog.DialogCallback;
import app.dialog.LoginDialog;

import com.hezong.torneza.R;
import com.torneza.hziq.ui.activity.BuyVipActivity;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.InterfaceManager.PayInterface;
import com.elnorex.ad.net.common.vo.ProductFeatureVO;
import com.elnorex.ad.net.common.vo.ProductVO;
import com.elnorex.ad.net.util.PublicUtil;
import com.elnorex.ad.net.util.SharePreferenceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowVipFragment extends BaseBindingFragment<PurchaseBindingBase> implements View.OnClickListener {
    public VipBuySheet featureDialog;

    /**
     * Null until a product list with a limited-amount feature arrives.
     */
    public ProductVO selectedProduct;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_show_vip;
    }

    @Override
    public void initViews() {
        featureDialog = new VipBuySheet();
        binding.buyOnceCard.setOnClickListener(this);
        binding.buyCard.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);
        //使用计数
        Random random = new Random((requireActivity().getPackageName()
                + PublicUtil.metadata(requireActivity(), "UMENG_CHANNEL")).hashCode());
        // The seed is the hash of the package name plus the value read by PublicUtil.metadata, so
        // the same build always draws the same i in 0 to 999. The figure is (96000 + i +
        // readCount) / 10000: with i = 500 and readCount = 3 it is 9.6503, shown as "9.65W".
        int i = random.nextInt(1000);
        double v = (96000 + i + (int) SharePreferenceUtils.get("readCount", 0)) / 10000.0;
        DecimalFormat df = new DecimalFormat("0.00");
        binding.textCountText.setText(df.format(v) + "W");
        if (CacheUtils.isLogin()) {
            //获取最新价格
            PayInterface.getVipList();
        } else {
            //登录对话框
            LoginDialog loginDialog = new LoginDialog(requireActivity());
            loginDialog.listener = new DialogCallback(this, 2);
            loginDialog.show();
        }
    }
    /**
     *
     * 同步产品列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> productVOS) {
        if (productVOS == null || productVOS.size() <= 0) {
            // The retry dialog is skipped while the activity is finishing; either way the method
            // returns with selectedProduct unchanged.
            if (!requireActivity().isFinishing()) {
                AlertDialog dialog = new AlertDialog.Builder(requireActivity()).setTitle("提示").setMessage("初始化数据失败，请重试！")
                        .setCancelable(true).setPositiveButton("重试", new RetryVipListener(this)).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            return;
        }
        //筛选第一个包含限次功能的产品
        selectedProduct = null;
        // The labeled break leaves both loops at the first product that has any limited-amount
        // feature. For products A (none), B and C (both limited), B is chosen. Products with a
        // null feature list are skipped.
        outer:
        for (ProductVO productVO : productVOS) {
            List<ProductFeatureVO> productFeatureVOS = productVO.getProductFeatures();
            if (productFeatureVOS == null) continue;
            for (ProductFeatureVO productFeatureVO : productFeatureVOS) {
                if (productFeatureVO.isLimitAmount()) {
                    selectedProduct = productVO;
                    break outer;
                }
            }
        }

        // With no match, the price text keeps whatever it showed before.
        if (selectedProduct != null)
            binding.priceText.setText("支付" + selectedProduct.getPrice() + "元 查看");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardBuyOnceVip:
                // isAdded stops a second tap from adding the same sheet fragment twice.
                if (!featureDialog.isAdded())
                    featureDialog.show(getChildFragmentManager(), VipBuySheet.class.getSimpleName());
                break;
            case R.id.cardBuyVip:
                startActivity(new Intent(requireActivity(), BuyVipActivity.class));
                break;
            case R.id.ivBack:
                requireActivity().finish();
                break;
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }
}
