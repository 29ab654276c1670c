/*
 * Hosts two tab fragments in one container and reports the device's city to the home tab. onCreate
 * adds both fragments, colours the home tab, registers a local broadcast receiver and starts
 * locate. locate either feeds a last known location straight into onLocationChanged or asks for
 * one network update. onLocationChanged stores the coordinates in the application object, then
 * reverse-geocodes them in a posted task and passes the locality to homeFragment. onDestroy undoes
 * the receiver registration and the location requests.
 */
package com.drarotra.liliao.customer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.drarotra.liliao.customer.MyApplication;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.user.LoginActivity;
import com.drarotra.liliao.customer.fragment.HomeFragment;
import com.drarotra.liliao.customer.fragment.MineFragment;

import java.io.IOException;
import java.util.List;

import org.xutils.x;

/**
 * 首页和我的两个标签页
 */
public class MainActivity extends BaseActivity implements LocationListener {
    HomeFragment homeFragment;
    MineFragment mineFragment;
    TextView tabHome, tabMine;
    LocationManager locationManager;
    Geocoder geocoder;
    // 登录后新的首页代替这一个
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closing this activity is the whole response; the intent's extras are not read.
            finish();
        }
    };

    /**
     * needBind is false and activity_main has no case in DataBinderMapper, so the views here are
     * looked up with findViewById.
     */
    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_main;
        needBind = false;
    }

    /**
     * Order matters: the tabs are found before selectTab colours them, and locationManager and
     * geocoder are set before locate, whose callback uses both.
     */
    @Override
    protected void onCreate() {
        tabHome = (TextView) findViewById(R.id.tab_home);
        tabMine = (TextView) findViewById(R.id.tab_mine);
        tabHome.setOnClickListener(this);
        tabMine.setOnClickListener(this);
        homeFragment = new HomeFragment();
        mineFragment = new MineFragment();
        // Both fragments are added once in one transaction, with the mine tab hidden, so later tab
        // switches only toggle visibility and each fragment keeps its state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, homeFragment)
                .add(R.id.main_container, mineFragment)
                .hide(mineFragment)
                .commit();
        selectTab(tabHome);
        // Registered through LocalBroadcastManager, so only in-app broadcasts for
        // LoginActivity.LOGIN_STATUS reach it; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter(LoginActivity.LOGIN_STATUS));
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        geocoder = new Geocoder(this);
        locate();
    }

    /**
     * 定位：最后一次的位置，没有就等一次更新
     */
    private void locate() {
        try {
            // GPS comes first and the network provider is the fallback; with no GPS fix but a
            // network fix, the network fix is used at once without waiting.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                onLocationChanged(location);
            } else {
                // A null looper makes the single callback arrive on the calling thread's looper,
                // here the thread that ran onCreate.
                locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, null);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // 没有定位权限或定位服务，城市不变
        }
    }

    @Override
    public void onLocationChanged(final Location location) {
        // The coordinates are stored before geocoding, so they are kept even when the city lookup
        // fails.
        MyApplication.getInstance().setLatitude(location.getLatitude());
        MyApplication.getInstance().setLongtitude(location.getLongitude());
        // Posted, so the home fragment's view exists when the city is shown.
        x.task().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // getFromLocation does network I/O and may return null or an empty list;
                    // maxResults 1 asks for the best match only.
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        // getLocality can return null, and that value is stored and passed on
                        // unchanged.
                        MyApplication.getInstance().setCity(addresses.get(0).getLocality());
                        homeFragment.setFragment(MyApplication.getInstance().getCity());
                    }
                } catch (IOException e) {
                    // 无法解析城市，城市不变
                }
            }
        });
    }

    /**
     * These three callbacks are required by LocationListener; nothing here reacts to provider
     * changes.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * removeUpdates also cancels a pending requestSingleUpdate from locate, so no location
     * callback reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        locationManager.removeUpdates(this);
    }

    /**
     * Both tabs use this listener, set in onCreate; any other id is ignored.
     */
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

    /**
     * Hide and show go in one commit, so the container never shows both fragments at once.
     */
    private void showFragment(Fragment show, Fragment hide) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(hide).show(show).commit();
    }

    /**
     * Colours both tabs on each call, so exactly one is green (#1aad19) and the other grey
     * (#999999); passing tabMine turns tabHome grey.
     */
    private void selectTab(TextView tab) {
        tabHome.setTextColor(Color.parseColor(tab == tabHome ? "#1aad19" : "#999999"));
        tabMine.setTextColor(Color.parseColor(tab == tabMine ? "#1aad19" : "#999999"));
    }
}
