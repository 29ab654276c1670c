/*
 * Shows a dialog pinned to the bottom of the screen, built from item_method, with two options and
 * a dismiss area. It reports the choice to the caller's Avatar as a number: 2 for the view held in
 * female and 1 for the one in male. showDialog builds a new Dialog on each call and stores it and
 * its views in static fields, which setListener then wires. setListener therefore has to run after
 * the lookups. Each option reports its number and then dismisses the dialog.
 */
package com.drarotra.liliao.customer.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarotra.liliao.customer.R;

import uwant.com.mylibrary.utils.Utils;

public class SexMethodDialog {
    private static View female;
    private static View male;
    private static View clearDialog;
    private static Dialog dialog;
    private static View contentView;
    static int type = 0;
    public static void showDialog(Context content, final Avatar avatar) {
        dialog = new Dialog(content, R.style.Dialog);
        contentView = LayoutInflater.from(content).inflate(R.layout.item_method, null);
        // female and male are looked up by the ids rl_camera and rl_photo in item_method.
        female = contentView.findViewById(R.id.rl_camera);
        male = contentView.findViewById(R.id.rl_photo);
        clearDialog = contentView.findViewById(R.id.ll_clearDialog);
        dialog.setContentView(contentView);
        // Width is the screen width less Utils.dp2px(content, 16), for example 1080 pixels less 48
        // gives 1032. The cast expects MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = content.getResources().getDisplayMetrics().widthPixels - Utils.dp2px(content, 16);
        layoutParams.bottomMargin = Utils.dp2px(content, 8);
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
        setListener(avatar);

    }
    private static void setListener(final Avatar avatar) {
        female.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                avatar.getType(2);
                dialog.dismiss();

            }
        });
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatar.getType(1);
                dialog.dismiss();
            }
        });
        clearDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });
    }
    public interface Avatar {
        void getType(int type);
    }
}
