package uwant.com.mylibrary.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import uwant.com.mylibrary.R;

/**
 * A screen's title bar: back area, title and an optional right-hand text button.
 */
public class HeadView extends LinearLayout {
    private LinearLayout back;
    private TextView title;
    private TextView right;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_head, this, true);
        back = (LinearLayout) findViewById(R.id.commont_head_back_layout);
        title = (TextView) findViewById(R.id.commont_head_title);
        right = (TextView) findViewById(R.id.commont_head_right);
    }

    /**
     * Back finishes the activity.
     */
    public void setBackFunc(final Activity activity) {
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * Back runs the listener instead.
     */
    public void setBackFuncs(OnClickListener listener) {
        back.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * Shows the right-hand button with the text.
     */
    public void setFuncRightListener(String text, OnClickListener listener) {
        right.setText(text);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }

    /**
     * Sets the bar's visibility (View.GONE, View.VISIBLE ...).
     */
    public void gone(int visibility) {
        setVisibility(visibility);
    }
}
