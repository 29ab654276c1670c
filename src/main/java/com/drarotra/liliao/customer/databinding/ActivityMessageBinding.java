/*
 * Holds the views of the activity_message layout and forwards clicks on the message view to the
 * MessageActivity set as the events variable. Its single click callback is attached on the first
 * executeBindings after the constructor's invalidateAll. Each click reads mEvents at that moment.
 * The contentContainer frame is only exposed as a field; nothing here puts content in it.
 */
package com.drarotra.liliao.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarotra.liliao.customer.BR;
import com.drarotra.liliao.customer.R;

public class ActivityMessageBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // content_container has no binding and is found by id into slot 2; slot 0 is the root and slot
    // 1 the message view.
    sViewsWithIds.put(R.id.content_container, 2);
  }
  // views
  public final android.widget.FrameLayout contentContainer;
  private final android.widget.LinearLayout mboundView0;
  public final android.widget.LinearLayout message;
  // variables
  private com.drarotra.liliao.customer.activity.user.MessageActivity mEvents;
  // listeners
  private final android.view.View.OnClickListener mCallback22;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityMessageBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots, 0 to 2, matching the indices read below.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.contentContainer = (android.widget.FrameLayout) bindings[2];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Tags on the root and the message view, used to find them, are cleared once they are stored.
    this.mboundView0.setTag(null);
    this.message = (android.widget.LinearLayout) bindings[1];
    this.message.setTag(null);
    setRootTag(root);
    // listeners
    mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 1);
    // Sets the 0x2 flag that executeBindings needs before it attaches the message listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the starting -1L, so only 0x2 is pending after construction.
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
    // Returns false for any id other than BR.events; a non-null value that is not a
    // MessageActivity throws ClassCastException.
    switch(variableId) {
      case BR.events :
        setEvents((com.drarotra.liliao.customer.activity.user.MessageActivity) variable);
        break;
      default:
        variableSet = false;
        break;
    }    return variableSet;
  }

  public void setEvents(com.drarotra.liliao.customer.activity.user.MessageActivity Events) {
    this.mEvents = Events;
    synchronized(this) {
        // Only 0x1 is set, which executeBindings ignores, so no listener is reattached; the next
        // click still uses the new activity.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.events);
    super.requestRebind();
  }
  public com.drarotra.liliao.customer.activity.user.MessageActivity getEvents() {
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
      // Copy and clear under the lock so bits set during this pass survive for the next.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.drarotra.liliao.customer.activity.user.MessageActivity events = mEvents;
    if ((dirtyFlags & 0x2L) != 0) {
      this.message.setOnClickListener(mCallback22);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // events
    com.drarotra.liliao.customer.activity.user.MessageActivity events = mEvents;
    // events != null
    boolean eventsJavaLangObjectNull = false;



    // sourceId is ignored since only one callback exists. With no activity set the click is
    // dropped; otherwise the clicked view goes to its onClick.
    eventsJavaLangObjectNull = (events) != (null);
    if (eventsJavaLangObjectNull) {



      events.onClick(callbackArg_0);
    }
  }
  public static ActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityMessageBinding)DataBindingUtil.<ActivityMessageBinding>inflate(inflater, com.drarotra.liliao.customer.R.layout.activity_message, root, attachToRoot, bindingComponent);
  }
  public static ActivityMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.drarotra.liliao.customer.R.layout.activity_message, null, false), bindingComponent);
  }
  public static ActivityMessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMessageBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not this layout's marker, null included, with a
    // RuntimeException.
    if (!"layout/activity_message_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMessageBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): events
      flag 1 (0x2L): null
    flag mapping end*/
}
