/*
 * Main screen with three bottom tabs, each backed by a fragment created on first use in
 * R.id.fragmentContent. initViews registers the tab click listeners, picks up any fragments
 * already in the manager by their class-name tags, and opens tab 0. switchTab resets all tab
 * labels and icons, highlights the chosen tab, hides every existing fragment, and then shows or
 * adds the chosen one, all in one transaction. Leaving by back needs two presses within 1.5
 * seconds, and each resume shows a banner in adLayout.
 */
package com.torneza.hziq;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hezong.torneza.R;
import com.torneza.hziq.ui.activity.BaseActivity;

import app.binding.BaseBinding;

import app.ui.HomeFragment;
import app.ui.MineFragment;
import app.ui.ScenicFragment;

import util.StatusBarUtil;

public class MainActivity extends BaseActivity<BaseBinding> implements View.OnClickListener {
    /**
     * Each fragment field stays null until its tab is first opened or its fragment is found by
     * tag.
     */
    public HomeFragment homeFragment;
    public ScenicFragment scenicFragment;
    public MineFragment mineFragment;
    public FragmentManager fragmentManager;
    /**
     * This starts at 0, so the first back press always shows the toast, since the current time
     * minus 0 is far above 1500.
     */
    public long lastBackPressTime;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setStatusBar(this, false, false);
        fragmentManager = getSupportFragmentManager();
        // onClick dispatches on R.id.llTabHome, llTabHistory and llTabMe, so these views must
        // carry those ids for a click to change tab.
        binding.homeTab.setOnClickListener(this);
        binding.historyTab.setOnClickListener(this);
        binding.meTab.setOnClickListener(this);
        // After a recreation the fragment manager has restored the tabs' fragments; take them up.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getSimpleName());
        scenicFragment = (ScenicFragment) fragmentManager.findFragmentByTag(ScenicFragment.class.getSimpleName());
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag(MineFragment.class.getSimpleName());
        switchTab(0);
    }

    public void switchTab(int position) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // All three tabs are reset to the normal colour and icon first, so only the chosen one
        // stays highlighted.
        binding.dituText.setTextColor(getResources().getColor(R.color.main_tab_text));
        binding.jiaxiangText.setTextColor(getResources().getColor(R.color.main_tab_text));
        binding.tabGpsText.setTextColor(getResources().getColor(R.color.main_tab_text));
        binding.dituIcon.setImageResource(R.mipmap.main_home);
        binding.jiaxiangIcon.setImageResource(R.mipmap.main_scenic);
        binding.tabGpsIcon.setImageResource(R.mipmap.main_mine);
        // A position outside 0 to 2 leaves every tab unhighlighted and, below, hides all fragments
        // without showing any.
        switch (position) {
            case 0:
                binding.dituText.setTextColor(getResources().getColor(R.color.main_tab_text2));
                binding.dituIcon.setImageResource(R.mipmap.main_home2);
                break;
            case 1:
                binding.jiaxiangText.setTextColor(getResources().getColor(R.color.main_tab_text2));
                binding.jiaxiangIcon.setImageResource(R.mipmap.main_scenic2);
                break;
            case 2:
                binding.tabGpsText.setTextColor(getResources().getColor(R.color.main_tab_text2));
                binding.tabGpsIcon.setImageResource(R.mipmap.main_mine2);
                break;
        }
        // Every existing fragment is hidden before one is shown, so only one is visible at a time.
        if (homeFragment != null)
            ft.hide(homeFragment);
        if (scenicFragment != null)
            ft.hide(scenicFragment);
        if (mineFragment != null)
            ft.hide(mineFragment);
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // The tag is the class's simple name, the same key initViews looks up, so a
                    // restored fragment is reused instead of added twice.
                    ft.add(R.id.fragmentContent, homeFragment, HomeFragment.class.getSimpleName());
                } else
                    ft.show(homeFragment);
                break;
            case 1:
                if (scenicFragment == null) {
                    scenicFragment = new ScenicFragment();
                    ft.add(R.id.fragmentContent, scenicFragment, ScenicFragment.class.getSimpleName());
                } else ft.show(scenicFragment);
                break;
            case 2:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    ft.add(R.id.fragmentContent, mineFragment, MineFragment.class.getSimpleName());
                } else ft.show(mineFragment);
                break;
        }
        // commitAllowingStateLoss commits even after the state is saved, where commit() would
        // throw; such a change can be lost if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Example: presses at t and t+1000 exit; a second press at t+2000 shows the toast again
        // and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 1500) {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(MainActivity.this, "再按一次返回退出", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llTabHome:
                switchTab(0);
                break;
            case R.id.llTabHistory:
                switchTab(1);
                break;
            case R.id.llTabMe:
                switchTab(2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is requested on every resume, not only on the first.
        helper.showBanner(binding.adLayout, this);
    }

}
