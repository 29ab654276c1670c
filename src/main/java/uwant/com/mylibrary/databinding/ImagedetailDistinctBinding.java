/*
 * Binds the imagedetail_distinct layout, whose root is a LinearLayout, to a single url string
 * variable. bind checks the root's tag and calls the constructor. Inflate variants either go
 * through DataBindingUtil or inflate the layout and call bind. The shared state is mDirtyFlags,
 * guarded by synchronizing on this: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it. No view property depends on url, so executeBindings only resets the
 * flags.
 */
package uwant.com.mylibrary.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import uwant.com.mylibrary.BR;

public class ImagedetailDistinctBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = null;
    
    // views
    private final android.widget.LinearLayout mboundView0;
    // variables
    private String mUrl;

    /**
     * Starts at -1, with all bits set, until invalidateAll in the constructor replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1;
    public ImagedetailDistinctBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 1 is the number of views to map; index 0 is the root LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on this view.
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        
            // Any other id falls through to return false, telling the caller that this binding has
            // no such variable.
            case BR.url :
                setUrl((String) variable);
                return true;
        }
        return false;
    }

    public void setUrl(String Url) {
         // Only stores the value; it sets no dirty flag and requests no rebind.
         this.mUrl = Url;
    }
    public String getUrl() {
        return mUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock makes hasPendingBindings return false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ImagedetailDistinctBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ImagedetailDistinctBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ImagedetailDistinctBinding)DataBindingUtil.<ImagedetailDistinctBinding>inflate(inflater, uwant.com.mylibrary.R.layout.imagedetail_distinct, root, attachToRoot, bindingComponent);
    }
    public static ImagedetailDistinctBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ImagedetailDistinctBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(uwant.com.mylibrary.R.layout.imagedetail_distinct, null, false), bindingComponent);
    }
    public static ImagedetailDistinctBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ImagedetailDistinctBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, such as a view inflated from a
        // different layout.
        if (!"layout/imagedetail_distinct_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImagedetailDistinctBinding(bindingComponent, view);
    }
}
