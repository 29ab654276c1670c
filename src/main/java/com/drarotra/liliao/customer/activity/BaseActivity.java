/*
 * Base for the app's activities. Its onCreate lets the subclass pick a layout, inflates it with or
 * without data binding, wires the optional head view, asks for runtime permissions, registers the
 * activity with MyApplication and then hands over to the subclass's no-argument onCreate. It also
 * offers a reusable progress dialog and keyboard hiding, and reports page analytics in onResume
 * and onPause. In onDestroy it dismisses the dialog and unregisters the activity.
 */
package com.drarotra.liliao.customer.activity;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.umeng.analytics.MobclickAgent;
import com.drarotra.liliao.customer.MyApplication;
import com.drarotra.liliao.customer.R;

import uwant.com.mylibrary.permission.AskAgainCallback;
import uwant.com.mylibrary.permission.PermissionEnum;
import uwant.com.mylibrary.permission.PermissionManager;
import uwant.com.mylibrary.permission.SimpleCallback;
import uwant.com.mylibrary.utils.ToastUtils;
import uwant.com.mylibrary.view.HeadView;
import uwant.com.mylibrary.view.MyProgressDialog;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {
    private MyProgressDialog progressDialog;

    protected T binding;
    protected WindowManager wm;
    protected int layoutId;
    public HeadView mHeadView;

    protected boolean isNeedBound() {
        return needBind;
    }

    /**
     * Set to false in a subclass before setView runs, for example in setContentLayout, to inflate
     * with plain setContentView; binding then stays null.
     */
    protected boolean needBind=true;

    /**
     * Called from init only when the layout has a view with id headView, after that view's back
     * action is set.
     */
    public void hookHeadView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // setContentLayout must assign layoutId because setView inflates it next. init must run
        // before verifyStoragePermissions, which casts the ctx that init assigns.
        setContentLayout();
        setView();
        init();
        verifyStoragePermissions();
        if (application == null) {
            application = MyApplication.getInstance();
        }
        MyApplication.getInstance().addAct(this);
        onCreate();
        // inputMethodManager is assigned only after the subclass onCreate() returns, so
        // hideSoftKeyboard must not be called from there.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    protected abstract void setContentLayout();

    protected void setView() {
        if (isNeedBound()) {
            binding = DataBindingUtil.setContentView(this, layoutId);
        } else {
            setContentView(layoutId);
        }
    }

    public void init() {
        ctx = this;
        mHeadView = (HeadView) findViewById(R.id.headView);
        if (mHeadView != null) {
            mHeadView.setBackFunc(this);
            hookHeadView();
        }
    }

    protected Context ctx;

    @Override
    public void onClick(View v) {

    }

    protected abstract void onCreate();


    /**
     * A null message becomes the default loading text. One dialog is reused across calls, and
     * nothing is shown once the activity is finishing.
     */
    public void showDialog(CharSequence msg) {
        if (msg == null) {
            msg = "加载中";
        }
        if (!isFinishing()) {
            if (progressDialog == null) {
                progressDialog = new MyProgressDialog(this);
            }
            progressDialog.show();
            progressDialog.setMessage(msg);
        }
    }

    public void dismissDialog() {
        if (!isFinishing()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Dropping the reference makes the next showDialog create a fresh dialog.
                progressDialog = null;
            }
        }
    }

    protected InputMethodManager inputMethodManager;

    public void hideSoftKeyboard() {
        // Acts only when the soft input mode is not SOFT_INPUT_STATE_HIDDEN and some view has
        // focus, because the call needs that view's window token.
        if (this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (this.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Asks for eight permissions under key 600; if any is refused, the callback shows a toast and
     * finishes this activity.
     */
    public void verifyStoragePermissions() {
        PermissionManager.with((Activity) ctx)
                .key(600)
                .permission(
                        PermissionEnum.GET_ACCOUNTS, PermissionEnum.ACCESS_FINE_LOCATION, PermissionEnum.CAMERA,
                        PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE,
                        PermissionEnum.RECORD_AUDIO, PermissionEnum.CALL_PHONE, PermissionEnum.READ_PHONE_STATE
                )
                .askAgain(true)
                .askAgainCallback(
                        new AskAgainCallback() {
                            @Override
                            public void showRequestPermission(UserResponse response) {

                            }
                        }
                )
                .callback(new SimpleCallback() {
                    @Override
                    public void result(boolean allPermissionsGranted) {
                        if (!allPermissionsGranted) {
                            ToastUtils.showToast(ctx, "需要对应权限才能进行操作");
                            finish();
                        }
                    }
                })
                .ask();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The answer goes to the callback of verifyStoragePermissions().
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    protected void onResume() {
        super.onResume();
        // Every subclass reports the same page name, and onPause ends that same name, so start and
        // end stay paired.
        MobclickAgent.onPageStart("SplashScreen");
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreen");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here also covers a dialog left open by dismissDialog, which does nothing
        // while the activity is finishing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        MyApplication.getInstance().removeAct(this);
        super.onDestroy();
    }
    private MyApplication application;

}
