/*
 * Binds one SpecialEntity into a row built from the item_special layout for an EasyRecyclerView
 * adapter. The constructor looks up the circle image and two text views once. Each later setData
 * call refills them, loading the head value into the image.
 */
package com.drarotra.liliao.customer.bean;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.drarotra.liliao.customer.R;

import uwant.com.mylibrary.utils.ImageLoaderUtil;
import uwant.com.mylibrary.view.CircleImage;

public class ClassShowHolder extends BaseViewHolder<SpecialEntity> {
    private TextView title;
    private TextView content;
    private CircleImage image;


    public ClassShowHolder(ViewGroup parent) {
        super(parent, R.layout.item_special);
        title = $(R.id.title);
        content = $(R.id.content);
        image = $(R.id.image);

    }

    @Override
    public void setData(SpecialEntity data) {
         ImageLoaderUtil.imageLoader(image, data.getHead());
        title.setText(data.getTitle());
        content.setText(data.getContent());
    }
}
