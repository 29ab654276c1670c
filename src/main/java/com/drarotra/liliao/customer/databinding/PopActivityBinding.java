/*
 * Binds the pop_activity layout: it finds the title, content, cancel and ok views and exposes them
 * as fields, and holds a PopupDialog set through setEvents. No listener or value is bound to any
 * view, so executeBindings only clears the dirty flags, and the stored dialog changes nothing on
 * screen. The static inflate and bind methods create instances, with bind rejecting a root whose
 * tag is not this layout's.
 */
package com.drarotra.liliao.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarotra.liliao.customer.BR;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.utils.PopupDialog;

public class PopActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // All four named views have ids only, so they take slots 1 to 4 after the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.ok, 4);
    }
    // views
    public final LinearLayout cancel;
    public final TextView content;
    private final LinearLayout mboundView0;
    public final LinearLayout ok;
    public final TextView title;
    // variables
    @Nullable
    private PopupDialog mEvents;
    /**
     * Starts with every bit set and is overwritten with 0x2 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds 5 slots: the root and the four views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancel = (LinearLayout) bindings[3];
        this.content = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root was found by its binding tag, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);
        this.ok = (LinearLayout) bindings[4];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case BR.events :
                setEvents((PopupDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvents(@Nullable PopupDialog Events) {
        // Only stores the dialog; no dirty bit is set and no rebind is requested, so getEvents is
        // the only shown place where the value is used.
        this.mEvents = Events;
    }
    @Nullable
    public PopupDialog getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all a pass does here, since the layout binds no values;
            // hasPendingBindings then returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static PopActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (PopActivityBinding)DataBindingUtil.<PopActivityBinding>inflate(inflater,
            R.layout.pop_activity, root, attachToRoot, bindingComponent);
    }
    public static PopActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopActivityBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and binds the root through bind.
        return bind(inflater.inflate(R.layout.pop_activity, null, false), bindingComponent);
    }
    public static PopActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, naming the tag it actually found.
        if (!"layout/pop_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopActivityBinding(bindingComponent, view);
    }
}
