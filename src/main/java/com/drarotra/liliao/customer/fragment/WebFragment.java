/*
 * Inflates fragment_web with no parent, binds it and sets this fragment as the binding's events;
 * initView returns the inflated root and keeps it and the binding in fields.
 */
package com.drarotra.liliao.customer.fragment;

import android.view.View;

import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.databinding.FragmentWebBinding;

public class WebFragment extends BaseFragment {
    View rootView;
    FragmentWebBinding fragmentWebBinding;

    @Override
    public View initView() {
        rootView = View.inflate(getActivity(), R.layout.fragment_web, null);
        fragmentWebBinding = FragmentWebBinding.bind(rootView);
        fragmentWebBinding.setEvents(this);
        return rootView;
    }
}
