/*
 * Connects the registration screen's views to a RegisterActivity event handler through Android
 * data binding. The constructor finds nine views, including the phone and password fields and a
 * CountDownButton. It creates four click listeners numbered 1 to 4. Once invalidateAll has run,
 * executeBindings attaches those listeners to back, countDownButton, login and tip. Each click
 * goes through _internalCallbackOnClick, which passes the clicked view to the handler's onClick
 * only when a handler has been set.
 */
package com.drarotra.liliao.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarotra.liliao.customer.BR;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.user.RegisterActivity;

import uwant.com.mylibrary.view.CountDownButton;

public class ActivityRegiestBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 5 to 8 to the views found by id. Slots 0 to 4 are the root and the four
     * clickable views, which are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout back;
    public final CountDownButton countDownButton;
    public final TextView login;
    private RegisterActivity mEvents;
    private final LinearLayout mboundView0;
    public final EditText password;
    public final EditText tel;
    public final TextView text;
    public final TextView time;
    public final LinearLayout tip;
    /**
     * Bit 0x1 is set by setEvents and bit 0x2 by invalidateAll. Starting from -1L leaves every bit
     * pending until invalidateAll resets the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback29;

    static {
        sViewsWithIds.put(R.id.tel, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.text, 8);
    }

    public ActivityRegiestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 9 is the highest slot read below (8) plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.back = ((LinearLayout) bindings[(1)]);
        // The lookup tag is cleared only on views found by tag, here slots 0 to 4.
        this.back.setTag(null);
        this.countDownButton = ((CountDownButton) bindings[(2)]);
        this.countDownButton.setTag(null);
        this.login = ((TextView) bindings[(3)]);
        this.login.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[(0)]);
        this.mboundView0.setTag(null);
        this.password = ((EditText) bindings[(6)]);
        this.tel = ((EditText) bindings[(5)]);
        this.text = ((TextView) bindings[(8)]);
        this.time = ((TextView) bindings[(7)]);
        this.tip = ((LinearLayout) bindings[(4)]);
        this.tip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        mCallback30 = new OnClickListener(this, 4);
        mCallback28 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 3);
        // Queues the rebind that first attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting rather than OR-ing drops a pending 0x1. executeBindings checks only 0x2,
            // so nothing is lost by that.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit remains, before executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.events. The value must be a RegisterActivity, or the cast
        // throws ClassCastException.
        switch (variableId) {
            case BR.events:
                setEvents((RegisterActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvents(RegisterActivity Events) {
        // Clicks read mEvents when they fire, so this assignment alone redirects them. The 0x1
        // flag and rebind that follow leave the listeners unchanged.
        mEvents = Events;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.events);
        super.requestRebind();
    }

    public RegisterActivity getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so every field change is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together under the lock lets a bit set afterwards
            // survive for the next rebind.
            mDirtyFlags = 0;
        }
        com.drarotra.liliao.customer.activity.user.RegisterActivity events = mEvents;

        // Example: after construction the flags are 0x2, so 0x2 & 0x2 is nonzero and the four
        // listeners are set. A later setEvents sets only 0x1, which this test rejects, so they are
        // not set again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.back.setOnClickListener(mCallback27);
            this.countDownButton.setOnClickListener(mCallback28);
            this.login.setOnClickListener(mCallback29);
            this.tip.setOnClickListener(mCallback30);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The source id picks the case: 1 back, 2 countDownButton, 3 login, 4 tip. Every case
        // forwards the clicked view in the same null-checked way.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                com.drarotra.liliao.customer.activity.user.RegisterActivity events = mEvents;


                // Before setEvents, or after setEvents(null), the click is ignored here.
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {




                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                com.drarotra.liliao.customer.activity.user.RegisterActivity events = mEvents;


                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {




                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                com.drarotra.liliao.customer.activity.user.RegisterActivity events = mEvents;


                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {




                    events.onClick(callbackArg_0);
                }
                break;
            }
            // The tip view's clicks arrive with id 4 and reach the same onClick as the other three
            // views. The view argument is what separates them.
            case 4: {
                // localize variables for thread safety
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                com.drarotra.liliao.customer.activity.user.RegisterActivity events = mEvents;


                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {




                    events.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    public static ActivityRegiestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegiestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation and binding go through DataBindingUtil, and the result is cast to this binding
        // class.
        return (ActivityRegiestBinding)DataBindingUtil.inflate(inflater, com.drarotra.liliao.customer.R.layout.activity_regiest, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegiestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegiestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and no attach, then binds through the tag check.
        return bind(inflater.inflate(com.drarotra.liliao.customer.R.layout.activity_regiest, null, false), bindingComponent);
    }
    public static ActivityRegiestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegiestBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag other than this layout's marker, or no tag at all, fails with a
        // RuntimeException that includes the tag it found.
        if (!"layout/activity_regiest_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegiestBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
