/*
 * Reads a string list from the intent and backs a ViewPager with an adapter that builds one
 * full-size ImageView per page on demand and removes it when the pager drops the page.
 */
package com.drarotra.liliao.customer.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.drarotra.liliao.customer.R;

import java.util.ArrayList;

import uwant.com.mylibrary.utils.ImageLoaderUtil;

/**
 * Shows the pictures of "picList" enlarged, one page each.
 */
public class ShowRealPhotoActivity extends BaseActivity {
    ArrayList<String> picList;

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_show_real_photo;
        needBind = false;
    }

    @Override
    protected void onCreate() {
        // getStringArrayListExtra returns null when the extra is absent, and getCount would then
        // throw, so callers must pass "picList".
        picList = getIntent().getStringArrayListExtra("picList");
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key object for a page is the view itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ctx);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // position runs from 0 to picList.size() - 1 and indexes the list directly;
                // fetching and decoding are left to ImageLoaderUtil.
                ImageLoaderUtil.imageLoader(imageView, picList.get(position));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view added in instantiateItem, so only pages the pager keeps stay
                // attached.
                container.removeView((View) object);
            }
        });
    }
}
