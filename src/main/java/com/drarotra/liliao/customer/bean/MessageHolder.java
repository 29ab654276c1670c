/*
 * Fills one row of the item_message layout from a MessageEntity: title, getContext text, a status
 * icon and a short creation time. Views are found once in the constructor, and each setData sets
 * every one of them, so a reused row keeps nothing from its last entity.
 */
package com.drarotra.liliao.customer.bean;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.drarotra.liliao.customer.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageHolder extends BaseViewHolder<MessageEntity> {
    private TextView title;
    private TextView content, time;
    ImageView imageView;
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

    public MessageHolder(ViewGroup parent) {
        super(parent, R.layout.item_message);
        title = $(R.id.title);
        content = $(R.id.content);
        time = $(R.id.time);
        imageView = $(R.id.image);
    }

    @Override
    public void setData(MessageEntity data) {
        title.setText(data.getTitle());
        content.setText(data.getContext());
        // Status 3 and 4 have their own icons, and null or any other value gets the default one.
        // The null test comes first because == on a null boxed value would unbox it and throw.
        if (data.getStatus() != null && data.getStatus() == 3) {
            imageView.setImageResource(R.mipmap.xiaoxi_yuyue);
        } else if (data.getStatus() != null && data.getStatus() == 4) {
            imageView.setImageResource(R.mipmap.xiaoxi_dingdan);
        } else {
            imageView.setImageResource(R.mipmap.xiaoxi_xitong);
        }
        // gmt_create is epoch milliseconds as text, shown like "03-07 14:05" in the device time
        // zone. If it is null or not numeric, the time text is cleared.
        try {
            time.setText(sdf.format(new Date(Long.parseLong(data.getGmt_create()))));
        } catch (Exception e) {
            time.setText("");
        }
    }
}
