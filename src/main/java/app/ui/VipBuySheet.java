/*
 * Offers a VIP purchase as a bottom sheet, with Alipay and WeChat Pay cards. onCreateView
 * registers the sheet on EventBus, takes the chosen product from the parent ShowVipFragment and
 * shows only the payment cards that can be used. A card tap calls pay, which hands the WeChat API
 * to PayDao and starts payment through PayInterface. The results come back as bus events on the
 * main thread: a product list, a PayEvent that starts order polling on a new thread, and a
 * PayResultEvent that reports the outcome. The selected product, the paying flag and wxApi are
 * shared across these steps.
 */
package app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hezong.torneza.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.InterfaceManager.PayInterface;
import com.elnorex.ad.net.PayDao;
import com.elnorex.ad.net.common.vo.ProductFeatureVO;
import com.elnorex.ad.net.common.vo.ProductVO;
import com.elnorex.ad.net.constants.PayTypeEnum;
import com.elnorex.ad.net.event.PayEvent;
import com.elnorex.ad.net.event.PayResultEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.binding.PayLayoutBindingBase;
import util.DpUtils;
import listeners.CloseListener;

public class VipBuySheet extends BottomSheetDialogFragment implements View.OnClickListener, IWXAPIEventHandler {
    /**
     * Assigned in onCreateView from the inflated view.
     */
    public PayLayoutBindingBase binding;

    /**
     * Created near the end of onCreateView; pay passes it to PayDao before each payment attempt.
     */
    public IWXAPI wxApi;
    /**
     * Set to true in payEvent right before the polling thread starts, and that thread receives
     * this sheet.
     */
    public AtomicBoolean paying = new AtomicBoolean();
    /**
     * Taken from the parent in onCreateView, replaced by VipBus and read from the parent again in
     * pay if it is null.
     */
    public ProductVO selectedProduct;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> productVOList) {
        // An empty or null list leaves selectedProduct as it was and offers a retry. The dialog is
        // skipped while the activity is finishing.
        if (productVOList == null || productVOList.size() <= 0) {
            if (!requireActivity().isFinishing()) {
                AlertDialog dialog = new AlertDialog.Builder(requireActivity()).setTitle("提示").setMessage("初始化数据失败，请重试！").setCancelable(true)
                        .setPositiveButton("重试", new VipListClickListener(this)).create();
                // The back button can still dismiss the dialog, but taps outside it cannot.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            return;
        }

        //选取第一个带有限额特性的商品，没有则置空
        selectedProduct = null;
        for (ProductVO pv : productVOList) {
            List<ProductFeatureVO> pfs = pv.getProductFeatures();

            // A product with a null feature list counts as no match. For example, with [A(null
            // features), B([not limit]), C([limit])], A is skipped, B fails and C is chosen.
            if (pfs == null) continue;
            boolean match = false;
            for (ProductFeatureVO pf : pfs) {
                if (pf.isLimitAmount()) {
                    match = true;
                    break;
                }
            }
            if (match) {
                selectedProduct = pv;
                break;
            }
        }

        // If no product matched, the old price text stays while selectedProduct is null, so pay
        // falls back to the parent's product.
        if (selectedProduct != null) {
            binding.tvPrice.setText(selectedProduct.getPrice() + " 元");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event.isSucceed()) {
            String orderNo = event.getOrderNo();
            paying.set(true);

            new Thread(new OrderPollTask(this, orderNo)).start();
        } else {
            // Concatenating with "" turns a null message into the text "null" rather than passing
            // null to the toast.
            Toast.makeText(requireActivity(), "" + event.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        if (event == null) {
            Toast.makeText(requireActivity(), "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
            return;
        }
        if (event.isSuccess()) {
            // The dialog cannot be cancelled, so it closes only through the shared
            // PayFinishClickListener.
            new AlertDialog.Builder(requireActivity()).setTitle("提示").setMessage("支付成功").setCancelable(false)
                    .setPositiveButton("确定", PayFinishClickListener.INSTANCE).show();
        } else
            Toast.makeText(requireActivity(), "" + event.getResult(), Toast.LENGTH_SHORT).show();
    }

    /**
     * handleIntent in onCreateView passes this sheet as the handler; requests and responses are
     * not acted on here.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    /**
     * The order of steps matters. With no product from the sheet or the parent, the first tap only
     * requests the list and returns. A later tap, after VipBus has filled selectedProduct,
     * actually pays.
     */
    public final void pay(PayTypeEnum payTypeEnum){
        if (!DpUtils.isNetworkAvailable(requireActivity())) {
            Toast.makeText(requireActivity(), "无网络，请检查当前网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedProduct==null){
            // This assumes the parent is a ShowVipFragment; any other parent throws on the cast.
            selectedProduct=((ShowVipFragment) getParentFragment()).selectedProduct;
        }

        if (selectedProduct==null){
            PayInterface.getVipList();
        }
        // This runs before the null check, so PayDao gets the API even when this tap does not pay.
        PayDao.getInstance().setApi(wxApi);

        if (selectedProduct==null) return;

        PayInterface.pay(requireActivity(),selectedProduct, payTypeEnum,"","");
    }
    @Override
    public void onClick(View v) {
        // Any other view id is ignored.
        switch (v.getId()){
            case R.id.cardAliyPay:
                pay(PayTypeEnum.ALIPAY_APP);
                break;
            case R.id.cardWechatPay:
                pay(PayTypeEnum.WXPAY_APP);
                break;
        }

    }
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_buy_vip, container, false);
        // Registration happens before binding, so the sheet is subscribed from the moment its view
        // is created.
        EventBus.getDefault().register(this);

        binding = DataBindingUtil.bind(view);

       binding.ivBack.setOnClickListener(new CloseListener(this, 2));

       binding.aliyPayCard.setOnClickListener(this);
       binding.wechatPayCard.setOnClickListener(this);
        // This has the same precondition as pay: the parent must be a ShowVipFragment.
        ShowVipFragment showVipFragment=(ShowVipFragment)getParentFragment();
        selectedProduct=showVipFragment.selectedProduct;
        if (selectedProduct!=null){
            binding.tvPrice.setText(selectedProduct.getPrice()+ " 元");
        }

        // WeChat needs a non-empty wxappId in the login config, while Alipay is on unless the
        // config flag disableAlipay is true.
        boolean wxpayIsNull=TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean disableAlipay= CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        boolean wxpayIsShow=false;
        boolean alipayIsShow=!disableAlipay;
        binding.wechatPayCard.setVisibility(View.INVISIBLE);
        binding.aliyPayCard.setVisibility(View.INVISIBLE);

        // A throwaway API instance is used only to check that WeChat is installed.
        if (!wxpayIsNull&&WXAPIFactory.createWXAPI(requireActivity(), CacheUtils.getLoginData().getConfig("wxappId", "")).isWXAppInstalled()) {
           wxpayIsShow=true;
        }

        // For example, with wxappId set, WeChat installed and disableAlipay true, only the WeChat
        // card shows. With wxappId empty and disableAlipay true, both flags are false and Alipay
        // is forced visible below.
        binding.wechatPayCard.setVisibility(wxpayIsShow?View.VISIBLE:View.GONE);
        binding.aliyPayCard.setVisibility(alipayIsShow?View.VISIBLE:View.GONE);

        //两种支付方式都不可用时仍显示支付宝
        if (!wxpayIsShow&&!alipayIsShow) {
            binding.aliyPayCard.setVisibility(View.VISIBLE);
        }

        // This instance is built with the same config app id, empty or not, and is the one pay
        // passes to PayDao.
        wxApi = WXAPIFactory.createWXAPI(requireActivity(), CacheUtils.getLoginData().getConfig("wxappId",""));
        // The host activity's intent is passed in with this sheet as the handler.
        wxApi.handleIntent(requireActivity().getIntent(),this);
        wxApi.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers a sheet destroyed before onCreateView ever registered it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
