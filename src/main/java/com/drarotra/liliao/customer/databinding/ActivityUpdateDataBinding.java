package com.drarotra.liliao.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.drarotra.liliao.customer.BR;
import com.drarotra.liliao.customer.R;

/**
 * Binds activity_update_data to an UpdateActivity. No view binds to events: the submit button is
 * the title bar's, set up by UpdateActivity.
 */
public class ActivityUpdateDataBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only content is mapped by id, at slot 1, after the root at slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.content, 1);
  }
  // views
  public final android.widget.EditText content;
  private final android.widget.LinearLayout mboundView0;
  // variables
  private com.drarotra.liliao.customer.activity.user.UpdateActivity mEvents;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityUpdateDataBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Two slots: the root and the input.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.content = (android.widget.EditText) bindings[1];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      case BR.events :
        setEvents((com.drarotra.liliao.customer.activity.user.UpdateActivity) variable);
        break;
      default:
        variableSet = false;
        break;
    }    return variableSet;
  }

  public void setEvents(com.drarotra.liliao.customer.activity.user.UpdateActivity Events) {
    // Stores the value only: no view reads it, so no dirty bit is set and no rebind asked.
    this.mEvents = Events;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static ActivityUpdateDataBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_update_data_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityUpdateDataBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): events
      flag 1 (0x2L): null
    flag mapping end*/
}
