/*
 * Builds a titleless dialog from view_progress_dialog whose message text can be changed after
 * creation.
 */
package uwant.com.mylibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import uwant.com.mylibrary.R;

/**
 * A small spinner dialog with a message.
 */
public class MyProgressDialog extends Dialog {
    private TextView message;

    public MyProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, since Android throws when a window feature is requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_progress_dialog);
        // A transparent window background lets only the layout's own shape show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        message = (TextView) findViewById(R.id.progress_message);
    }

    public void setMessage(CharSequence msg) {
        message.setText(msg);
    }
}
