package com.drarotra.liliao.customer.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.fragment.HomeFragment;
import com.drarotra.liliao.customer.fragment.MineFragment;

/**
 * 首页：the 首页 and 我的 tabs.
 */
public class MainActivity extends BaseActivity {
    HomeFragment homeFragment;
    MineFragment mineFragment;
    TextView tabHome, tabMine;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_main;
        needBind = false;
    }

    @Override
    protected void onCreate() {
        tabHome = (TextView) findViewById(R.id.tab_home);
        tabMine = (TextView) findViewById(R.id.tab_mine);
        tabHome.setOnClickListener(this);
        tabMine.setOnClickListener(this);
        homeFragment = new HomeFragment();
        mineFragment = new MineFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, homeFragment)
                .add(R.id.main_container, mineFragment)
                .hide(mineFragment)
                .commit();
        selectTab(tabHome);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                showFragment(homeFragment, mineFragment);
                selectTab(tabHome);
                break;
            case R.id.tab_mine:
                showFragment(mineFragment, homeFragment);
                selectTab(tabMine);
                break;
        }
    }

    private void showFragment(Fragment show, Fragment hide) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(hide).show(show).commit();
    }

    private void selectTab(TextView tab) {
        tabHome.setTextColor(Color.parseColor(tab == tabHome ? "#1aad19" : "#999999"));
        tabMine.setTextColor(Color.parseColor(tab == tabMine ? "#1aad19" : "#999999"));
    }
}
