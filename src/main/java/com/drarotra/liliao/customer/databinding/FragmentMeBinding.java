/*
 * Binds the views of the `fragment_me` layout and routes taps on eight of them to a
 * `MineFragment`. The static `inflate` and `bind` methods check the root view's tag and then build
 * the binding. The constructor reads the views out of the hierarchy, creates one click listener
 * per tappable view and marks everything dirty. `executeBindings` then attaches those listeners.
 * Each listener carries a fixed source id and calls back into `_internalCallbackOnClick`, which
 * reads the current `mEvents` at click time and forwards the tapped view to its `onClick`. Dirty
 * bits in `mDirtyFlags` are read and written only under the binding's own lock.
 */
package com.drarotra.liliao.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarotra.liliao.customer.BR;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.fragment.MineFragment;

import uwant.com.mylibrary.view.CircleImage;

public class FragmentMeBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    //region ============================================ 属性  ===========================================
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that the constructor keeps without clearing their tags to their slots in
     * the bindings array: `nick_name` to 9 and `vip_img` to 10.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout myDocter;
    public final LinearLayout myDocument;
    public final LinearLayout myOrder;

    public final CircleImage myinfo;
    public final LinearLayout myinfo1;
    public final TextView nickName;
    public final LinearLayout vip;
    public final ImageView vipImg;
    public final LinearLayout wodeshezhi;
    public final LinearLayout wodezhanghu;

    // variables
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;
    /**
     * Each listener holds a fixed source id equal to the last digit of its field name, so
     * `mCallback35` reports id 5 to `_internalCallbackOnClick`.
     */
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback34;
    private MineFragment mEvents;
    //endregion

    //region ========================================= 构造和赋值 =======================================
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nick_name, 9);
        sViewsWithIds.put(R.id.vip_img, 10);
    }

    public FragmentMeBinding(DataBindingComponent bindingComponent, View root ) {
        super(bindingComponent, root,0);
        // Fills an 11-slot array from the view tree. Slots 0 to 8 are the views whose tags are
        // cleared below, and slots 9 and 10 are found by id through `sViewsWithIds`.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myDocter = (android.widget.LinearLayout) bindings[5];
        this.myDocter.setTag(null);
        this.myDocument = (android.widget.LinearLayout) bindings[4];
        this.myDocument.setTag(null);
        this.myOrder = (android.widget.LinearLayout) bindings[6];
        this.myOrder.setTag(null);
        this.myinfo = (CircleImage) bindings[1];
        this.myinfo.setTag(null);
        this.myinfo1 = (android.widget.LinearLayout) bindings[2];
        this.myinfo1.setTag(null);
        this.nickName = (android.widget.TextView) bindings[9];
        this.vip = (android.widget.LinearLayout) bindings[3];
        this.vip.setTag(null);
        this.vipImg = (ImageView) bindings[10];
        this.wodeshezhi = (android.widget.LinearLayout) bindings[8];
        this.wodeshezhi.setTag(null);
        this.wodezhanghu = (android.widget.LinearLayout) bindings[7];
        this.wodezhanghu.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 2);
        mCallback31 = new OnClickListener(this, 1);
        mCallback37 = new OnClickListener(this, 7);
        mCallback38 = new OnClickListener(this, 8);
        mCallback35 = new OnClickListener(this, 5);
        mCallback36 = new OnClickListener(this, 6);
        mCallback33 = new OnClickListener(this, 3);
        mCallback34 = new OnClickListener(this, 4);
        // Sets bit 0x2 so the first binding pass attaches the click listeners.
        invalidateAll();
    }
    //endregion

    //region ========================================== 绑定布局  ===========================================
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending 0x1 bit instead of adding to it. That loses
                // nothing, because `executeBindings` acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than `BR.events`, which tells the caller the variable is
        // unknown here. A value that is not a `MineFragment` under `BR.events` throws a
        // `ClassCastException` at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.events :
                setEvents((MineFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvents(MineFragment Events) {
        this.mEvents = Events;
        synchronized (this) {
            // Bit 0x1 is set here, but `executeBindings` never tests it. A new events object still
            // takes effect on the next tap, because the listeners read `mEvents` when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.events);
        super.requestRebind();
    }
    public MineFragment getEvents() {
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
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineFragment events = mEvents;
        // Listeners are attached only on a full rebind. Replacing the events object alone needs no
        // re-attach.
        if ((dirtyFlags & 0x2L) != 0) {

            this.myDocter.setOnClickListener(mCallback35);
            this.myDocument.setOnClickListener(mCallback34);
            this.myOrder.setOnClickListener(mCallback36);
            this.myinfo.setOnClickListener(mCallback31);
            this.myinfo1.setOnClickListener(mCallback32);
            this.vip.setOnClickListener(mCallback33);
            this.wodeshezhi.setOnClickListener(mCallback38);
            this.wodezhanghu.setOnClickListener(mCallback37);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same forwarding. The tapped view passed to `onClick` is what lets
        // the fragment tell the sources apart. For example, a tap on `myDocter` arrives as source
        // id 5 through `mCallback35`, and `events.onClick(myDocter)` is called.
        switch(sourceId) {
            case 1: {
                // events
                MineFragment events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                eventsJavaLangObjectNull = (events) != (null);
                // If no events object is set, or it was set to null, the tap is ignored.
                if (eventsJavaLangObjectNull) {


                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // events
                MineFragment events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {


                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // events
                MineFragment events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {


                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // events
                MineFragment events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {


                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // events
                MineFragment events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {


                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // events
                MineFragment events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {


                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // events
                MineFragment events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {


                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // events
                MineFragment events = mEvents;
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {


                    events.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    //endregion

    //region ============================================ 编译代码  ===========================================
    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument overload inflates through
        // `DataBindingUtil`, which returns this binding for `R.layout.fragment_me`.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }
    public static FragmentMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container.
        return bind(inflater.inflate(R.layout.fragment_me, null, false), bindingComponent);
    }
    public static FragmentMeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMeBinding bind(View view, DataBindingComponent bindingComponent) {

        // Rejects any view whose tag is not the one expected for this layout's root, including a
        // null tag, instead of casting views from another layout.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }
    //endregion
}
