/*
 * Shows the VIP product list and starts payment through WeChat or Alipay. initViews decides which
 * pay cards appear from the login config, registers for EventBus and asks for the product list.
 * The list comes back as an ArrayList event in VipBus, which keeps products that have a TORNEZA
 * feature without a limit and preselects the middle one. A pay click goes out through
 * PayInterface, and a successful PayEvent starts an OrderPoller thread. The outcome returns as a
 * PayResultEvent, which dismisses the progress shown earlier; the adapter is filled by VipBus and
 * read by pay for its selected product.
 */
package com.torneza.hziq.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.elnorex.ad.net.constants.FeatureEnum;
import com.elnorex.ad.net.constants.PayTypeEnum;
import com.elnorex.ad.net.constants.SysConfigEnum;
import com.elnorex.ad.net.event.AutoLoginEvent;
import com.elnorex.ad.net.event.PayEvent;
import com.elnorex.ad.net.event.PayResultEvent;

import util.DpUtils;

import app.binding.BuyVipBinding;

import listeners.PaySuccessListener;
import listeners.RetryListener;

import app.torneza.ui.ProductAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyVipActivity extends BaseActivity<BuyVipBinding>
        implements View.OnClickListener, IWXAPIEventHandler {
    /**
     * Created in initViews; VipBus fills its products and selection, and pay reads the selection
     * back.
     */
    public ProductAdapter adapter;
    /**
     * Registered with the configured WeChat app id and handed to PayDao before each pay request.
     */
    public IWXAPI wxApi;

    /**
     * Set to true when polling for an order starts.
     */
    public AtomicBoolean paying = new AtomicBoolean();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setLightStatusBar(true,this);
        // The check keeps a second initViews call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.wechatPayCard.setOnClickListener(this);
        binding.aliyPayCard.setOnClickListener(this);
        // The server-side description replaces the layout text only when it is non-empty.
        String vipDes = CacheUtils.getConfig(SysConfigEnum.VIP_DES);
        if (!TextUtils.isEmpty(vipDes)) {
            binding.descText.setText(vipDes);
        }
        wxApi = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData()
                .getConfig("wxappId", ""));
        // Passes the launch intent to the WeChat SDK with this activity as handler; its onReq and
        // onResp do nothing.
        wxApi.handleIntent(getIntent(), this);
        wxApi.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
        // WeChat pay counts as off when no app id is configured, while Alipay is off only when the
        // disableAlipay flag is set.
        boolean disableWxpay = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean disableAlipay = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        // Both cards start hidden and are revealed by the checks below.
        binding.wechatPayCard.setVisibility(View.INVISIBLE);
        binding.aliyPayCard.setVisibility(View.INVISIBLE);
        boolean showAlipay = !disableAlipay;
        boolean wxPayAvailable = false;
        if (!disableWxpay) {
            // This second API instance only asks whether WeChat is installed, so the WeChat card
            // shows only when an app id exists and the app is present.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData()
                    .getConfig("wxappId", ""));
            wxPayAvailable = iwxapi.isWXAppInstalled();
        }
        binding.wechatPayCard.setVisibility(wxPayAvailable ? View.VISIBLE : View.INVISIBLE);
        binding.aliyPayCard.setVisibility(showAlipay ? View.VISIBLE : View.INVISIBLE);
        // without WeChat pay, Alipay is shown even when it is disabled
        if (!wxPayAvailable && !showAlipay) {
            binding.aliyPayCard.setVisibility(View.VISIBLE);
        }

        // WeChat is preselected when its card is available; both other branches select Alipay, so
        // Alipay is selected whenever WeChat is not.
        if (wxPayAvailable) {
            binding.wechatPayCard.setSelected(true);
        } else if (!disableAlipay) {
            binding.aliyPayCard.setSelected(true);
        }else {
            binding.aliyPayCard.setSelected(true);
        }

        adapter = new ProductAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The progress is dismissed later in VipBus or loginEvent.
        showProgress();
        PayInterface.getVipList();
        // The toast only informs; the page still loads products, so a member can buy again.
        if (CacheUtils.canUse(FeatureEnum.TORNEZA)) {
            Toast.makeText(this, "提示：当前已是VIP会员", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed or null login closes the page; a successful one asks for the product list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        dismissProgress();
        if (event == null || !event.isSuccess()) {
            Toast.makeText(this, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            PayInterface.getVipList();
        }
    }

    /**
     * A product is added once for each matching feature, so a product with two unlimited TORNEZA
     * features appears twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> vipList) {
        FeatureEnum featureEnum = FeatureEnum.TORNEZA;
        ArrayList<ProductVO> showList = new ArrayList<>();
        if (vipList != null) {
            for (ProductVO productVO : vipList) {
                List<ProductFeatureVO> productFeatures = productVO.getProductFeatures();
                if (productFeatures == null) {
                    continue;
                }
                for (ProductFeatureVO vo : productFeatures) {
                    if (vo.isLimitAmount()) {
                        continue;
                    }
                    if (featureEnum.equals(vo.getFeature())) {
                        showList.add(productVO);
                    }
                }
            }
        }
        // The middle index is size/2: 5 products select index 2, 4 products also select index 2,
        // and a single product selects index 0.
        if (showList.size() > 0) {
            int middle = showList.size()/2;
            ProductVO selected = showList.get(middle);
            adapter.selectedProduct = selected;
            if (selected != null) {
                selected.setChecked(true);
            }
            if (adapter != null) {
                adapter.products = showList;
                adapter.notifyDataSetChanged();
            }
        } else {
            // No matching products opens a retry dialog, skipped while finishing; a touch outside
            // won't close it, but back still can because it is cancelable.
            if (!isFinishing()) {
                AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("初始化数据失败或没有可购买商品，请重试！")
                        .setCancelable(true).setPositiveButton("重试", new RetryListener(this)).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        }
        dismissProgress();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tvWechatPay == id) {
            pay(PayTypeEnum.WXPAY_APP);
        } else if (R.id.tvAliyPay == id) {
            pay(PayTypeEnum.ALIPAY_APP);
        }
    }

    public final void pay(PayTypeEnum type) {
        // The network check comes first, so offline clicks never reach PayDao or the product
        // check.
        if (!DpUtils.isNetworkAvailable(this)) {
            Toast.makeText(BuyVipActivity.this, "无网络，请检查当前网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        // Handing over the registered wxApi lets a WeChat order go through this instance.
        PayDao.getInstance().setApi(wxApi);
        ProductVO productVO = adapter.selectedProduct;
        if (adapter == null || productVO == null) {
            Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
            return;
        }
        PayInterface.pay(this, productVO, type, "", "");
    }

    /**
     * Success here means an order number exists; the progress stays up while OrderPoller runs and
     * is dismissed only by payResultEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event.isSucceed()) {
            String orderNo = event.getOrderNo();
            showProgress();
            paying.set(true);
            new Thread(new OrderPoller(this, orderNo)).start();
        } else {
            // A null message is shown as the text "null" because of the string concatenation.
            Toast.makeText(this, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        // A null event means no result could be synced; a success opens a dialog that can only be
        // closed through PaySuccessListener.
        dismissProgress();
        if (event != null) {
            if (event.isSuccess()) {
                new AlertDialog.Builder(this).setTitle("提示").setMessage("支付成功")
                        .setCancelable(false).setPositiveButton("确定", new PaySuccessListener(this)).show();
            } else {
                Toast.makeText(this, "" + event.getResult(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering payment and list events to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the page like back.
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
