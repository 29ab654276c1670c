package com.drarotra.liliao.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.drarotra.liliao.customer.BR;
import com.drarotra.liliao.customer.R;

/**
 * Binds activity_regiest_next to a RegisterSecondActivity. Clicks on back and login go to
 * RegisterSecondActivity.onClick with the clicked view.
 */
public class ActivityRegiestNextBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Id-only views: tel shows the number being registered, password takes the new password. They
   * take slots 3 and 4, after the root and the clickable views in slots 0-2.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tel, 3);
    sViewsWithIds.put(R.id.password, 4);
  }
  // views
  public final android.widget.LinearLayout back;
  public final android.widget.TextView login;
  private final android.widget.LinearLayout mboundView0;
  public final android.widget.EditText password;
  public final android.widget.TextView tel;
  // variables
  private com.drarotra.liliao.customer.activity.user.RegisterSecondActivity mEvents;
  // listeners
  private final android.view.View.OnClickListener mCallback53;
  private final android.view.View.OnClickListener mCallback54;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityRegiestNextBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Five slots: 0 is the root, 1-2 the clickable views and 3-4 the id-only views.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.back = (android.widget.LinearLayout) bindings[1];
    this.back.setTag(null);
    this.login = (android.widget.TextView) bindings[2];
    this.login.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.password = (android.widget.EditText) bindings[4];
    this.tel = (android.widget.TextView) bindings[3];
    setRootTag(root);
    // listeners
    mCallback53 = new android.databinding.generated.callback.OnClickListener(this, 1);
    mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings tests. It attaches the listeners on the first pass
        // and after invalidateAll.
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
        setEvents((com.drarotra.liliao.customer.activity.user.RegisterSecondActivity) variable);
        break;
      default:
        variableSet = false;
        break;
    }    return variableSet;
  }

  public void setEvents(com.drarotra.liliao.customer.activity.user.RegisterSecondActivity Events) {
    this.mEvents = Events;
    synchronized(this) {
        // executeBindings never tests this bit. The listeners read mEvents when clicked, so a new
        // value applies without attaching them again.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.events);
    super.requestRebind();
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
    com.drarotra.liliao.customer.activity.user.RegisterSecondActivity events = mEvents;
    if ((dirtyFlags & 0x2L) != 0) {
      this.back.setOnClickListener(mCallback53);
      this.login.setOnClickListener(mCallback54);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // While mEvents is null every click is dropped. Source ids outside 1-2 do nothing.
    switch(sourceId) {
      case 1: {
        // events
        com.drarotra.liliao.customer.activity.user.RegisterSecondActivity events = mEvents;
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
        com.drarotra.liliao.customer.activity.user.RegisterSecondActivity events = mEvents;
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
  public static ActivityRegiestNextBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_regiest_next_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRegiestNextBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): events
      flag 1 (0x2L): null
    flag mapping end*/
}
