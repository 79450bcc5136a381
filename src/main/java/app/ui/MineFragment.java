/*
 * Shows the settings and account screen and keeps its login area in step with the cached login
 * state. initViews wires each row to one of four listener types, each built with this fragment and
 * an index. onResume calls refreshLoginState every time the screen comes back into view, so
 * changes made elsewhere show up on return.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.hezong.torneza.R;
import com.elnorex.ad.net.CacheUtils;
import com.elnorex.ad.net.constants.FeatureEnum;

import app.binding.MineBindingBase;
import util.StatusBarUtil;

public class MineFragment extends BaseBindingFragment<MineBindingBase> {
    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the layout id is returned; the other parameters are ignored.
        return R.layout.fragment_setting;
    }
    @Override
    public void initViews() {
        binding.rootLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(requireActivity()),0,0);
        // Each row gets a listener type paired with an index from 0 to 2, and no two rows share
        // the same pair.
        binding.privacyLayout.setOnClickListener(new ImagePathClickListener(this, 0));
        binding.shareLayout.setOnClickListener(new ResourceClickListener(this, 0));

        binding.agreementLayout.setOnClickListener(new SettingActionClickListener(this, 0));
        binding.aboutLayout.setOnClickListener(new SettingsClickListener(this, 0));
        binding.opinionLayout.setOnClickListener(new ImagePathClickListener(this, 1));
        binding.vipLayout.setOnClickListener(new ResourceClickListener(this, 1));

        binding.outLayout.setOnClickListener(new SettingActionClickListener(this, 1));

        binding.deleteLayout.setOnClickListener(new SettingsClickListener(this, 1));

        binding.loginContainerLayout.setOnClickListener(new ImagePathClickListener(this, 2));
        binding.loginStateText.setOnClickListener(new ResourceClickListener(this, 2));
    }

    /**
     * The method reads CacheUtils afresh on every call and stores nothing. Logged out: the name
     * shows the login/register prompt, a hint appears, the badge is cleared, the go-login icon
     * shows and the login button row is hidden.
     */
    public final void refreshLoginState() {
        binding.userNameText.setText(CacheUtils.isLogin() ? CacheUtils.getLoginData().getUserName() : "登录/注册");
        binding.loginStateText.setText(CacheUtils.isLogin() ? "" : "尚未登录，无法享受全部功能");
        // A resource id of 0 clears the badge when logged out. A logged-in user gets the VIP or
        // normal badge, depending on TORNEZA access.
        binding.loginStateText.setBackgroundResource(CacheUtils.isLogin() ? (CacheUtils.canUse(FeatureEnum.TORNEZA) ? R.mipmap.setting_vip_vip : R.mipmap.setting_vip_normal) : 0);
        binding.goLoginIcon.setVisibility(CacheUtils.isLogin() ? View.GONE : View.VISIBLE);

        // The VIP row depends only on isNeedPay, not on whether anyone is logged in.
        binding.vipLayout.setVisibility(CacheUtils .isNeedPay() ? View.VISIBLE : View.GONE);
        binding.loginButtonLayout.setVisibility(CacheUtils.isLogin() ? View.VISIBLE : View.GONE);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here, not just in initViews, updates the screen after returning from a login
        // or payment screen.
        refreshLoginState();
    }
}
