/*
 * Finds the login layout's views by slot and routes their clicks to a LoginActivity set as the
 * events variable. The constructor maps the view tree into twelve slots, keeps typed references,
 * clears the tags of bound views and creates eight OnClickListener instances with source ids 1-8.
 * It then marks the binding dirty, and executeBindings attaches the listeners once it sees bit
 * 0x2. setEvents only swaps the target, because _internalCallbackOnClick reads mEvents at click
 * time. Shared state is the dirty bits, guarded by the binding's own lock, plus mEvents.
 */
package com.drarotra.liliao.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.drarotra.liliao.customer.BR;
import com.drarotra.liliao.customer.R;

/**
 * Binds activity_login to a LoginActivity. Clicks on back, right (the eye that shows or hides the
 * password), login, register_tv, forget_password_tv, protocol, wxin and qq all go to
 * LoginActivity.onClick with the clicked view.
 */
public class ActivityLoginBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
  /**
   * The layout has no <include> layouts, so mapBindings gets no included-layout table.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Id-only views. They take slots 9-11 of the mapBindings array, after the root and the clickable
   * views in slots 0-8.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tel, 9);
    sViewsWithIds.put(R.id.password, 10);
    sViewsWithIds.put(R.id.image, 11);
  }
  // views
  public final android.widget.LinearLayout back;
  public final android.widget.TextView forgetPasswordTv;
  public final android.widget.ImageView image;
  public final android.widget.TextView login;
  /**
   * The root LinearLayout from slot 0; it is not exposed, and only its tag is cleared.
   */
  private final android.widget.LinearLayout mboundView0;
  public final android.widget.EditText password;
  public final android.widget.TextView protocol;
  public final android.widget.TextView qq;
  public final android.widget.TextView registerTv;
  public final android.widget.LinearLayout right;
  public final android.widget.EditText tel;
  public final android.widget.TextView wxin;
  // variables
  private com.drarotra.liliao.customer.activity.user.LoginActivity mEvents;
  // listeners
  private final android.view.View.OnClickListener mCallback14;
  private final android.view.View.OnClickListener mCallback15;
  private final android.view.View.OnClickListener mCallback16;
  private final android.view.View.OnClickListener mCallback17;
  private final android.view.View.OnClickListener mCallback18;
  private final android.view.View.OnClickListener mCallback19;
  private final android.view.View.OnClickListener mCallback20;
  private final android.view.View.OnClickListener mCallback21;
  // dirty flag
  private long mDirtyFlags = -1L;

  /**
   * The 0 passed to super means no observable fields are tracked, which is why onFieldChange
   * always returns false.
   */
  public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Twelve slots: 0 is the root, 1-8 the clickable views and 9-11 the id-only views. Each cast
    // must match the layout's widget type or construction throws ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.back = (android.widget.LinearLayout) bindings[1];
    // Tags are cleared only on the root and the clickable views; tel, password and image are left
    // as inflated.
    this.back.setTag(null);
    this.forgetPasswordTv = (android.widget.TextView) bindings[5];
    this.forgetPasswordTv.setTag(null);
    this.image = (android.widget.ImageView) bindings[11];
    this.login = (android.widget.TextView) bindings[3];
    this.login.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.password = (android.widget.EditText) bindings[10];
    this.protocol = (android.widget.TextView) bindings[6];
    this.protocol.setTag(null);
    this.qq = (android.widget.TextView) bindings[8];
    this.qq.setTag(null);
    this.registerTv = (android.widget.TextView) bindings[4];
    this.registerTv.setTag(null);
    this.right = (android.widget.LinearLayout) bindings[2];
    this.right.setTag(null);
    this.tel = (android.widget.EditText) bindings[9];
    this.wxin = (android.widget.TextView) bindings[7];
    this.wxin.setTag(null);
    // With TARGET_MIN_SDK 16, this stores the binding in the root's keyed tag, which is separate
    // from the plain tag cleared above.
    setRootTag(root);
    // listeners
    mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 1);
    mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 2);
    mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 3);
    mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 4);
    mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 5);
    mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 6);
    mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 7);
    mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 8);
    // Must run after the listeners are built, because the executeBindings pass it schedules reads
    // them to attach; it sets 0x2 and requests a rebind.
    invalidateAll();
  }

  /**
   * This replaces the flags rather than OR-ing them, so a pending 0x1 is dropped; executeBindings
   * does not test that bit.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings tests. It attaches the listeners on the first pass
        // and after invalidateAll.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Any set bit counts, including 0x1 from setEvents and the initial -1, so this reports true
   * until executeBindings clears the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Generic entry point by BR id: BR.events casts to LoginActivity, so any other type throws
   * ClassCastException; any other id returns false and changes nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
      case BR.events :
        setEvents((com.drarotra.liliao.customer.activity.user.LoginActivity) variable);
        break;
      default:
        variableSet = false;
        break;
    }    return variableSet;
  }

  /**
   * Null is accepted and makes every click a no-op until a non-null activity is set.
   */
  public void setEvents(com.drarotra.liliao.customer.activity.user.LoginActivity Events) {
    this.mEvents = Events;
    synchronized(this) {
        // executeBindings never tests this bit. The listeners read mEvents when clicked, so a new
        // value applies without attaching them again.
        mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that events changed; requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BR.events);
    super.requestRebind();
  }

  /**
   * There are no observable fields, so no change notice is ever handled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Takes and clears the flags under the lock, so a bit set during the pass is kept for the next
   * one. For example, flags of 0x3 after construction and setEvents attach all eight listeners and
   * leave 0; a later setEvents alone gives 0x1 and attaches nothing.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.drarotra.liliao.customer.activity.user.LoginActivity events = mEvents;
    if ((dirtyFlags & 0x2L) != 0) {
      this.back.setOnClickListener(mCallback14);
      this.forgetPasswordTv.setOnClickListener(mCallback18);
      this.login.setOnClickListener(mCallback16);
      this.protocol.setOnClickListener(mCallback19);
      this.qq.setOnClickListener(mCallback21);
      this.registerTv.setOnClickListener(mCallback17);
      this.right.setOnClickListener(mCallback15);
      this.wxin.setOnClickListener(mCallback20);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // While mEvents is null every click is dropped. Source ids outside 1-8 do nothing.
    switch(sourceId) {
      // Source 1 is back. Each case reads mEvents once into a local, so the null check and the
      // call see the same value.
      case 1: {
        // events
        com.drarotra.liliao.customer.activity.user.LoginActivity events = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull = false;



        eventsJavaLangObjectNull = (events) != (null);
        if (eventsJavaLangObjectNull) {



          // Every case makes this same call, so the activity must tell the buttons apart by the
          // view's id.
          events.onClick(callbackArg_0);
        }
        break;
      }
      // Source 2 is right.
      case 2: {
        // events
        com.drarotra.liliao.customer.activity.user.LoginActivity events = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull = false;



        eventsJavaLangObjectNull = (events) != (null);
        if (eventsJavaLangObjectNull) {



          events.onClick(callbackArg_0);
        }
        break;
      }
      // Source 3 is login.
      case 3: {
        // events
        com.drarotra.liliao.customer.activity.user.LoginActivity events = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull = false;



        eventsJavaLangObjectNull = (events) != (null);
        if (eventsJavaLangObjectNull) {



          events.onClick(callbackArg_0);
        }
        break;
      }
      // Source 4 is registerTv.
      case 4: {
        // events
        com.drarotra.liliao.customer.activity.user.LoginActivity events = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull = false;



        eventsJavaLangObjectNull = (events) != (null);
        if (eventsJavaLangObjectNull) {



          events.onClick(callbackArg_0);
        }
        break;
      }
      // Source 5 is forgetPasswordTv.
      case 5: {
        // events
        com.drarotra.liliao.customer.activity.user.LoginActivity events = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull = false;



        eventsJavaLangObjectNull = (events) != (null);
        if (eventsJavaLangObjectNull) {



          events.onClick(callbackArg_0);
        }
        break;
      }
      // Source 6 is protocol.
      case 6: {
        // events
        com.drarotra.liliao.customer.activity.user.LoginActivity events = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull = false;



        eventsJavaLangObjectNull = (events) != (null);
        if (eventsJavaLangObjectNull) {



          events.onClick(callbackArg_0);
        }
        break;
      }
      // Source 7 is wxin.
      case 7: {
        // events
        com.drarotra.liliao.customer.activity.user.LoginActivity events = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull = false;



        eventsJavaLangObjectNull = (events) != (null);
        if (eventsJavaLangObjectNull) {



          events.onClick(callbackArg_0);
        }
        break;
      }
      // Source 8 is qq.
      case 8: {
        // events
        com.drarotra.liliao.customer.activity.user.LoginActivity events = mEvents;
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
  /**
   * Rejects any root whose tag is not exactly this layout's marker, including a null tag, because
   * equals is called on the literal. The exception message shows the tag that was found.
   */
  public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_login_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityLoginBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): events
      flag 1 (0x2L): null
    flag mapping end*/
}
