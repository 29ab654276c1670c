/*
 * Binds the `fragment_web` layout, which holds a `WebView` inside a root `LinearLayout`, and keeps
 * a `WebFragment` as its events variable. The static `inflate` and `bind` methods check the root's
 * tag and then build the binding, which fetches the two views and requests one binding pass. No
 * view reads any variable, so `executeBindings` only clears the dirty flags and `setEvents` just
 * stores its argument.
 */
package com.drarotra.liliao.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarotra.liliao.customer.BR;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.fragment.WebFragment;
import com.drarotra.liliao.customer.utils.WebView;

public class FragmentWebBinding extends ViewDataBinding {
    
    //region ============================================ 属性  ===========================================
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps `web_view` to slot 1 of the bindings array, so that view is found by id and keeps its
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    public final WebView webView;
    // variables
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;
    private WebFragment mEvents;
    //endregion

    //region ========================================= 构造和赋值 =======================================
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 1);
    }

    public FragmentWebBinding(DataBindingComponent bindingComponent, View root ) {
        super(bindingComponent, root,0);
        // Two slots are filled: 0 is the root layout and 1 is the web view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    //endregion

    //region ========================================== 绑定布局  ===========================================
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which `executeBindings` clears without any view
                // work.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.events :
                setEvents((WebFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        // False means the id is not `BR.events`. A value of the wrong type under `BR.events` fails
        // at the cast with a `ClassCastException`.
        return variableSet;
    }

    public void setEvents(WebFragment Events) {
        // Only stores the fragment. No dirty bit is set and no rebind is requested, since no view
        // reads it.
        this.mEvents = Events;
    }
    public WebFragment getEvents() {
        return mEvents;
    }
    //endregion

    //region ========================================= 显示和刷新  ===========================================
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Nothing in the layout depends on a variable, so this pass only resets the flags,
            // after which `hasPendingBindings` returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    //endregion

    //region ============================================ 编译代码  ===========================================
    public static FragmentWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentWebBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_web, root, attachToRoot, bindingComponent);
    }
    public static FragmentWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWebBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_web, null, false), bindingComponent);
    }
    public static FragmentWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWebBinding bind(View view, DataBindingComponent bindingComponent) {

        // Throws for any root whose tag is not this layout's expected tag, null included.
        if (!"layout/fragment_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebBinding(bindingComponent, view);
    }
    //endregion
}
