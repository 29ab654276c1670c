/*
 * Base for the app's fragments. onCreateView records the host activity when it is a BaseActivity,
 * caches the input-method service, and then hands view creation to the subclass's initView. The
 * remaining helpers use the host activity to hide the keyboard, to make a header's back button
 * finish the activity, and to show or dismiss one progress dialog that is created lazily and kept
 * in a field between calls.
 */
package com.drarotra.liliao.customer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.BaseActivity;

import uwant.com.mylibrary.view.HeadView;
import uwant.com.mylibrary.view.MyProgressDialog;

public abstract class BaseFragment extends Fragment {

	BaseActivity act;
	private MyProgressDialog progressDialog;
	private LinearLayout back;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// act stays null when the host is not a BaseActivity, so subclasses must check it before
		// use.
		if(getActivity() instanceof BaseActivity)
			act = (BaseActivity)getActivity();
		// Fetched before initView runs, so hideSoftKeyboard works from inside initView.
		inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		View v = initView();
		return v;
	}

	public abstract View initView();

	public View f(int id,View v){
		return v.findViewById(id);
	}
	protected InputMethodManager inputMethodManager;

	public void hideSoftKeyboard() {
		// Only the current focus view can supply the window token, so with nothing focused no call
		// is made; HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
		if(getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if(getActivity().getCurrentFocus()!=null) {
				inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
								.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}

		}
	}


	public void finish(HeadView headView){
		// If the header has no view with this id, no listener is attached.
		back=  (LinearLayout) headView.findViewById(R.id.commont_head_back_layout);
		if(back!=null){
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		}

	}
	public void dismissDialog(){
		// Clearing the field makes the next showDialog build a fresh dialog.
		if (!getActivity().isFinishing()&&progressDialog!=null) {
			progressDialog.dismiss();
			progressDialog=null;
		}
	}
	public void showDialog(CharSequence msg){
		// A null message falls back to a fixed default text.
		if (msg == null) {
			msg="加载中";
		}
		if (!getActivity().isFinishing()){
			if (progressDialog==null){
				progressDialog=new MyProgressDialog(getActivity());
			}
			// The cached dialog is reused for repeated calls until dismissDialog clears it.
			progressDialog.show();
			progressDialog.setMessage(msg);
		}
	}

}
