/*
 * Holds the views of the activity_forget layout and forwards clicks on four of them to the
 * ForgetActivity set as the events variable. The constructor stores the mapped views, creates four
 * click callbacks with ids 1 to 4 and calls invalidateAll. Its pending 0x2 flag makes the next
 * executeBindings attach them. Every click lands in _internalCallbackOnClick and, when an activity
 * is set, reaches its onClick with the clicked view, read from mEvents at click time.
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

public class ActivityForgetBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // tel, validate, password and image are found by id and take slots 5 to 8; slots 0 to 4 hold
    // the root and the four clickable views.
    sViewsWithIds.put(R.id.tel, 5);
    sViewsWithIds.put(R.id.validate, 6);
    sViewsWithIds.put(R.id.password, 7);
    sViewsWithIds.put(R.id.image, 8);
  }
  // views
  public final android.widget.LinearLayout back;
  public final uwant.com.mylibrary.view.CountDownButton countDownButton;
  public final android.widget.ImageView image;
  public final android.widget.TextView login;
  private final android.widget.LinearLayout mboundView0;
  public final android.widget.EditText password;
  public final android.widget.LinearLayout right;
  public final android.widget.EditText tel;
  public final android.widget.EditText validate;
  // variables
  private com.drarotra.liliao.customer.activity.user.ForgetActivity mEvents;
  // listeners
  private final android.view.View.OnClickListener mCallback25;
  private final android.view.View.OnClickListener mCallback26;
  private final android.view.View.OnClickListener mCallback23;
  private final android.view.View.OnClickListener mCallback24;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityForgetBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Nine slots, 0 to 8: the root is at 0, and back, countDownButton, right and login sit in
    // slots 1 to 4.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.back = (android.widget.LinearLayout) bindings[1];
    this.back.setTag(null);
    this.countDownButton = (uwant.com.mylibrary.view.CountDownButton) bindings[2];
    this.countDownButton.setTag(null);
    this.image = (android.widget.ImageView) bindings[8];
    this.login = (android.widget.TextView) bindings[4];
    this.login.setTag(null);
    // The root is kept private; callers reach it through the binding's root view rather than a
    // field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.password = (android.widget.EditText) bindings[7];
    this.right = (android.widget.LinearLayout) bindings[3];
    this.right.setTag(null);
    this.tel = (android.widget.EditText) bindings[5];
    this.validate = (android.widget.EditText) bindings[6];
    setRootTag(root);
    // listeners
    mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 3);
    mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 4);
    mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 1);
    mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 2);
    // Without this first invalidation the 0x2 flag would never be set and no listener would be
    // attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the starting -1L rather than adding to it, leaving only 0x2 pending.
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
    // Any id but BR.events returns false and leaves the binding unchanged; a non-null value of
    // another type fails the cast.
    boolean variableSet = true;
    switch(variableId) {
      case BR.events :
        setEvents((com.drarotra.liliao.customer.activity.user.ForgetActivity) variable);
        break;
      default:
        variableSet = false;
        break;
    }    return variableSet;
  }

  public void setEvents(com.drarotra.liliao.customer.activity.user.ForgetActivity Events) {
    this.mEvents = Events;
    synchronized(this) {
        // Bit 0x1 is not tested in executeBindings, so this rebind changes no listener. Clicks
        // still pick up the new activity because they read mEvents each time.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.events);
    super.requestRebind();
  }
  public com.drarotra.liliao.customer.activity.user.ForgetActivity getEvents() {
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
      // Taking and zeroing the flags in one locked step means bits set during the pass wait for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.drarotra.liliao.customer.activity.user.ForgetActivity events = mEvents;
    // Listeners are attached once per invalidateAll; passes with only 0x1 dirty skip this.
    if ((dirtyFlags & 0x2L) != 0) {
      this.back.setOnClickListener(mCallback23);
      this.countDownButton.setOnClickListener(mCallback24);
      this.login.setOnClickListener(mCallback26);
      this.right.setOnClickListener(mCallback25);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // All four cases do the same thing: forward to events.onClick when mEvents is not null, else
    // drop the click. The id only tells which listener fired, and an unknown id does nothing.
    switch(sourceId) {
      case 1: {
        // events
        com.drarotra.liliao.customer.activity.user.ForgetActivity events = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull = false;



        eventsJavaLangObjectNull = (events) != (null);
        if (eventsJavaLangObjectNull) {



          events.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // events
        com.drarotra.liliao.customer.activity.user.ForgetActivity events = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull = false;



        eventsJavaLangObjectNull = (events) != (null);
        if (eventsJavaLangObjectNull) {



          events.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        // events
        com.drarotra.liliao.customer.activity.user.ForgetActivity events = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull = false;



        eventsJavaLangObjectNull = (events) != (null);
        if (eventsJavaLangObjectNull) {



          events.onClick(callbackArg_0);
        }
        break;
      }
      case 4: {
        // events
        com.drarotra.liliao.customer.activity.user.ForgetActivity events = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull = false;



        eventsJavaLangObjectNull = (events) != (null);
        if (eventsJavaLangObjectNull) {



          events.onClick(callbackArg_0);
        }
        break;
      }
      default: {
      }
    }
  }
  public static ActivityForgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityForgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Inflating through DataBindingUtil with a parent lets attachToRoot decide whether the root
    // view is added to it.
    return (ActivityForgetBinding)DataBindingUtil.<ActivityForgetBinding>inflate(inflater, com.drarotra.liliao.customer.R.layout.activity_forget, root, attachToRoot, bindingComponent);
  }
  public static ActivityForgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityForgetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.drarotra.liliao.customer.R.layout.activity_forget, null, false), bindingComponent);
  }
  public static ActivityForgetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityForgetBinding bind(View view, DataBindingComponent bindingComponent) {
    // The root view must carry this layout's marker tag; a different or null tag throws, so no
    // binding is built over another layout.
    if (!"layout/activity_forget_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityForgetBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): events
      flag 1 (0x2L): null
    flag mapping end*/
}
