/*
 * Holds the views of the activity_fill layout and sends clicks on five of them to the FillActivity
 * set as the events variable. The constructor stores the mapped views, builds five click callbacks
 * with ids 1 to 5 and calls invalidateAll, so the next executeBindings attaches them. A click
 * arrives in _internalCallbackOnClick with its id, reads mEvents at that moment and forwards the
 * view to the activity's onClick. The activity has to tell the clicked view apart by itself.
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

public class ActivityFillBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views that have an id but no binding get slots 6 to 14 of the bindings array. Slots 0 to 5
    // hold the root and the five views that get click listeners, which are found by their tags
    // instead.
    sViewsWithIds.put(R.id.desc, 6);
    sViewsWithIds.put(R.id.money, 7);
    sViewsWithIds.put(R.id.weixin_image, 8);
    sViewsWithIds.put(R.id.weixin_str, 9);
    sViewsWithIds.put(R.id.zhifubao_image, 10);
    sViewsWithIds.put(R.id.zhifubao_str, 11);
    sViewsWithIds.put(R.id.line2, 12);
    sViewsWithIds.put(R.id.yue_image, 13);
    sViewsWithIds.put(R.id.yue_str, 14);
  }
  // views
  public final android.widget.TextView desc;
  public final android.widget.TextView fill;
  public final android.widget.LinearLayout line2;
  public final android.widget.LinearLayout llPrent;
  public final android.widget.EditText money;
  public final android.widget.LinearLayout name;
  public final android.widget.LinearLayout weixin;
  public final android.widget.ImageView weixinImage;
  public final android.widget.TextView weixinStr;
  public final android.widget.LinearLayout yue;
  public final android.widget.ImageView yueImage;
  public final android.widget.TextView yueStr;
  public final android.widget.LinearLayout zhifubao;
  public final android.widget.ImageView zhifubaoImage;
  public final android.widget.TextView zhifubaoStr;
  // variables
  private com.drarotra.liliao.customer.activity.user.FillActivity mEvents;
  // listeners
  private final android.view.View.OnClickListener mCallback2;
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback5;
  private final android.view.View.OnClickListener mCallback4;
  private final android.view.View.OnClickListener mCallback3;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityFillBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 15 is the slot count, 0 to 14, matching the highest index read below.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.desc = (android.widget.TextView) bindings[6];
    this.fill = (android.widget.TextView) bindings[5];
    // The tag used to find this view is cleared once the view is stored, as for the root and every
    // clickable view.
    this.fill.setTag(null);
    this.line2 = (android.widget.LinearLayout) bindings[12];
    this.llPrent = (android.widget.LinearLayout) bindings[0];
    this.llPrent.setTag(null);
    this.money = (android.widget.EditText) bindings[7];
    this.name = (android.widget.LinearLayout) bindings[1];
    this.name.setTag(null);
    this.weixin = (android.widget.LinearLayout) bindings[2];
    this.weixin.setTag(null);
    this.weixinImage = (android.widget.ImageView) bindings[8];
    this.weixinStr = (android.widget.TextView) bindings[9];
    this.yue = (android.widget.LinearLayout) bindings[4];
    this.yue.setTag(null);
    this.yueImage = (android.widget.ImageView) bindings[13];
    this.yueStr = (android.widget.TextView) bindings[14];
    this.zhifubao = (android.widget.LinearLayout) bindings[3];
    this.zhifubao.setTag(null);
    this.zhifubaoImage = (android.widget.ImageView) bindings[10];
    this.zhifubaoStr = (android.widget.TextView) bindings[11];
    setRootTag(root);
    // listeners
    mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
    // executeBindings puts id 1 on name, 2 on weixin, 3 on zhifubao, 4 on yue and 5 on fill; the
    // field names and their order do not follow the ids.
    mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
    mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
    mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
    mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
    // Sets the 0x2 flag and asks for a rebind. That flag is what makes executeBindings attach the
    // listeners, so without this call the views would get no click handlers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR: it replaces the -1L the field starts with, so after
        // construction only bit 0x2 is pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings has run and cleared every bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Only BR.events is handled; any other id returns false and changes nothing. A non-null value
    // that is not a FillActivity throws ClassCastException at the cast.
    boolean variableSet = true;
    switch(variableId) {
      case BR.events :
        setEvents((com.drarotra.liliao.customer.activity.user.FillActivity) variable);
        break;
      default:
        variableSet = false;
        break;
    }    return variableSet;
  }

  public void setEvents(com.drarotra.liliao.customer.activity.user.FillActivity Events) {
    this.mEvents = Events;
    synchronized(this) {
        // This sets only bit 0x1, which executeBindings does not test, so the rebind below leaves
        // the listeners as they are. The new activity is still used because each click reads
        // mEvents afresh.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.events);
    super.requestRebind();
  }
  public com.drarotra.liliao.customer.activity.user.FillActivity getEvents() {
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
      // The flags are copied and zeroed under the lock, so a set call made while binding runs
      // leaves its bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.drarotra.liliao.customer.activity.user.FillActivity events = mEvents;
    // Runs only on the pass after invalidateAll; a pass caused by setEvents alone, with only 0x1
    // dirty, skips it.
    if ((dirtyFlags & 0x2L) != 0) {
      this.fill.setOnClickListener(mCallback5);
      this.name.setOnClickListener(mCallback1);
      this.weixin.setOnClickListener(mCallback2);
      this.yue.setOnClickListener(mCallback4);
      this.zhifubao.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case reads mEvents at click time and, if it is not null, passes the clicked view to its
    // onClick. While no activity is set, clicks are ignored, and ids other than 1 to 5 land in the
    // empty default.
    switch(sourceId) {
      case 1: {
        // events
        com.drarotra.liliao.customer.activity.user.FillActivity events = mEvents;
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
        com.drarotra.liliao.customer.activity.user.FillActivity events = mEvents;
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
        com.drarotra.liliao.customer.activity.user.FillActivity events = mEvents;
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
        com.drarotra.liliao.customer.activity.user.FillActivity events = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull = false;



        eventsJavaLangObjectNull = (events) != (null);
        if (eventsJavaLangObjectNull) {



          events.onClick(callbackArg_0);
        }
        break;
      }
      case 5: {
        // events
        com.drarotra.liliao.customer.activity.user.FillActivity events = mEvents;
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
  public static ActivityFillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityFillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityFillBinding)DataBindingUtil.<ActivityFillBinding>inflate(inflater, com.drarotra.liliao.customer.R.layout.activity_fill, root, attachToRoot, bindingComponent);
  }
  public static ActivityFillBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityFillBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attach, then goes through bind, so the tag check there
    // applies to this path too.
    return bind(inflater.inflate(com.drarotra.liliao.customer.R.layout.activity_fill, null, false), bindingComponent);
  }
  public static ActivityFillBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityFillBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a view whose tag equals this layout's marker string is accepted; any other tag, null
    // included, throws a RuntimeException naming the tag found.
    if (!"layout/activity_fill_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityFillBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): events
      flag 1 (0x2L): null
    flag mapping end*/
}
