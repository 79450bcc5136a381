/*
 * Shows a grid of category cards on the home screen. initViews pads the root view below the status
 * bar and sets this fragment as the click listener for all twelve cards. onClick maps the clicked
 * view's id to one DesEnum value and starts TorneZaActivity with it. The fragment keeps no state
 * of its own beyond the binding it inherits.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.hezong.torneza.R;
import com.torneza.hziq.ui.activity.TorneZaActivity;
import com.torneza.hziq.util.DesEnum;

import app.binding.CategoryGridBinding;
import util.StatusBarUtil;

/**
 * Home grid. Each card opens TorneZaActivity with its own DesEnum value.
 */
public class HomeFragment extends BaseBindingFragment<CategoryGridBinding> implements  View.OnClickListener{
    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater, container and saved state are not used; only this layout resource id is
        // returned.
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        // The top padding equals the status bar height, so the grid starts below the status bar
        // instead of under it.
        binding.rootLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(requireActivity()),0,0);
        // All twelve cards share this fragment as their listener, so every tap is sorted out by
        // view id in onClick.
        binding.iqLayout.setOnClickListener(this);
        binding.eqLayout.setOnClickListener(this);
        binding.jiuxingLayout.setOnClickListener(this);
        binding.feiErLayout.setOnClickListener(this);
        binding.discLayout.setOnClickListener(this);
        binding.mbtiLayout.setOnClickListener(this);
        binding.zhiyeLayout.setOnClickListener(this);
        binding.huolandeLayout.setOnClickListener(this);
        binding.hafoLayout.setOnClickListener(this);
        binding.yaliLayout.setOnClickListener(this);
        binding.lianrenLayout.setOnClickListener(this);
        binding.renjiLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Twelve ids map one to one onto twelve DesEnum values. A view whose id matches no case
        // does nothing, because the switch has no default branch.
        switch (v.getId())
        {
            case R.id.idIQ:
                // requireActivity throws if the fragment is not attached, so these launches assume
                // a click while the screen is showing.
                TorneZaActivity.start(requireActivity(), DesEnum.IQDES);
                break;
            case R.id.idEQ:
                TorneZaActivity.start(requireActivity(), DesEnum.EQDES);
                break;
            case R.id.idJiuXing:
                TorneZaActivity.start(requireActivity(), DesEnum.JiuXingDES);
                break;
            case R.id.idFeiEr:
                TorneZaActivity.start(requireActivity(), DesEnum.FeiErDES);
                break;
            case R.id.idDISC:
                TorneZaActivity.start(requireActivity(), DesEnum.DISCDES);
                break;
            case R.id.idMBTI:
                TorneZaActivity.start(requireActivity(), DesEnum.MBTIDES);
                break;
            case R.id.idZhiYe:
                TorneZaActivity.start(requireActivity(), DesEnum.ZhiYeDES);
                break;
            case R.id.idHuoLanDe:
                TorneZaActivity.start(requireActivity(), DesEnum.HuoLanDeDES);
                break;
            case R.id.idHaFo:
                TorneZaActivity.start(requireActivity(), DesEnum.HaFo);
                break;
            case R.id.idYaLi:
                TorneZaActivity.start(requireActivity(), DesEnum.YALI);
                break;
            case R.id.idLianRen:
                TorneZaActivity.start(requireActivity(), DesEnum.LIANREN);
                break;
            case R.id.idRenJi:
                TorneZaActivity.start(requireActivity(), DesEnum.RENJI);
                break;
        }
    }
}
