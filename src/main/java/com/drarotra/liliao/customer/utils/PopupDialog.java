/*
 * Shows a dialog with ok and cancel areas from the pop_activity layout. Clicks on either area go
 * to the one listener the caller supplies, which tells them apart by view id. The views are looked
 * up in onCreate, so they exist only after the dialog has been created.
 */
package com.drarotra.liliao.customer.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.drarotra.liliao.customer.R;

public class PopupDialog extends Dialog implements View.OnClickListener{
    LinearLayout ok,cancel;
    View.OnClickListener listener;
    public PopupDialog(Context context) {
        super(context);
    }
    public PopupDialog(Context context, View.OnClickListener listener) {
        super(context, R.style.Dialog2);
        this.listener=listener;
    }
    @Override
    public void onClick(View v) {
        // The same listener handles both areas, and nothing here dismisses the dialog, so the
        // listener has to do that itself.
        listener.onClick(v);
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_activity);
        // A tap outside the dialog cancels it without going through the listener.
        setCanceledOnTouchOutside(true);
        cancel = (LinearLayout) findViewById(R.id.cancel);
        ok = (LinearLayout) findViewById(R.id.ok);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

}
