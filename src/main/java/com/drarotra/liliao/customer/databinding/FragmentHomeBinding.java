package com.drarotra.liliao.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.drarotra.liliao.customer.BR;
import com.drarotra.liliao.customer.R;

/**
 * Binds fragment_home to a HomeFragment. Only the message view gets a click listener, and it
 * forwards to HomeFragment.onClick.
 */
public class FragmentHomeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Id-only views. They take slots 2-4, after the root (0) and message (1).
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.location, 2);
    sViewsWithIds.put(R.id.message_tip, 3);
    sViewsWithIds.put(R.id.recycle, 4);
  }
  // views
  public final android.widget.TextView location;
  private final android.widget.LinearLayout mboundView0;
  public final android.widget.LinearLayout message;
  public final android.widget.TextView messageTip;
  public final com.jude.easyrecyclerview.EasyRecyclerView recycle;
  // variables
  private com.drarotra.liliao.customer.fragment.HomeFragment mEvents;
  // listeners
  private final android.view.View.OnClickListener mCallback6;
  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Five slots: 0 is the root, 1 the message view and 2-4 the id-only views.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.location = (android.widget.TextView) bindings[2];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.message = (android.widget.LinearLayout) bindings[1];
    this.message.setTag(null);
    this.messageTip = (android.widget.TextView) bindings[3];
    this.recycle = (com.jude.easyrecyclerview.EasyRecyclerView) bindings[4];
    setRootTag(root);
    // listeners
    mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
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
        setEvents((com.drarotra.liliao.customer.fragment.HomeFragment) variable);
        break;
      default:
        variableSet = false;
        break;
    }    return variableSet;
  }

  public void setEvents(com.drarotra.liliao.customer.fragment.HomeFragment Events) {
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
    com.drarotra.liliao.customer.fragment.HomeFragment events = mEvents;
    if ((dirtyFlags & 0x2L) != 0) {
      this.message.setOnClickListener(mCallback6);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // With a single listener, sourceId is never checked. A null mEvents drops the click.
    // events
    com.drarotra.liliao.customer.fragment.HomeFragment events = mEvents;
    // events != null
    boolean eventsJavaLangObjectNull = false;



    eventsJavaLangObjectNull = (events) != (null);
    if (eventsJavaLangObjectNull) {



      events.onClick(callbackArg_0);
    }
  }
  public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/fragment_home_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomeBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): events
      flag 1 (0x2L): null
    flag mapping end*/
}
