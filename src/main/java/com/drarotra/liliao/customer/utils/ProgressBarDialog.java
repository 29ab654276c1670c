/*
 * A popup window that shows a single title line from the dialog_myprogressbar layout and consumes
 * every touch while it is shown. setTitle writes into the view that init finds, so init must have
 * run before setTitle is called.
 */
package com.drarotra.liliao.customer.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.drarotra.liliao.customer.R;

import uwant.com.mylibrary.view.BasePopupWindows;

public class ProgressBarDialog extends BasePopupWindows {
    private TextView myprogressdialog_title;

    public ProgressBarDialog(Context ctx, Object t) {
        super(ctx, t);

    }

    @Override
    protected void init() {
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_myprogressbar, null);
        myprogressdialog_title = (TextView) view.findViewById(R.id.myprogressdialog_title);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup receive key events such as back.
        this.setFocusable(true);
        // 拦截所有触摸事件
        setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true marks each touch as handled, so the popup's own touch handling,
                // including any dismiss on an outside touch, never runs.
                return true;
            }
        });
        this.setContentView(view);
    }

    public void setTitle(String str) {
        myprogressdialog_title.setText(str);
    }
}
