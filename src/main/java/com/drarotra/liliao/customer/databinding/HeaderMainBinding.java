/*
 * Binds the views of the header_main layout and sends every click on fourteen of them to one
 * HomeFragment set through setEvents. The constructor finds the views, builds one click callback
 * per bound view and queues a first binding pass; executeBindings then attaches those callbacks to
 * their views. Each callback carries the view's slot number, and _internalCallbackOnClick reads
 * the fragment at click time, so the fragment can be set or replaced after binding without
 * attaching listeners again. A lock on this instance guards the dirty-flag word that setEvents,
 * invalidateAll and executeBindings share.
 */
package com.drarotra.liliao.customer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarotra.liliao.customer.BR;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.fragment.HomeFragment;

/**
 * Acts as the single receiver for all its click callbacks; each one reports back here with its own
 * source number.
 */
public class HeaderMainBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists views that have an id but no binding expression, giving them slots 15 to 21 after the
     * fourteen bound views in slots 1 to 14 and the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative, 15);
        sViewsWithIds.put(R.id.desc, 16);
        sViewsWithIds.put(R.id.image, 17);
        sViewsWithIds.put(R.id.zhengmian, 18);
        sViewsWithIds.put(R.id.beimian, 19);
        sViewsWithIds.put(R.id.cemian, 20);
        sViewsWithIds.put(R.id.special, 21);
    }
    // views
    public final LinearLayout beibu;
    public final LinearLayout beimian;
    public final LinearLayout cemian;
    public final ImageView change;
    public final TextView desc;
    public final ImageView image;
    public final LinearLayout jianguanjie;
    public final LinearLayout jinzhui;
    public final LinearLayout luoguanjie;
    /**
     * The layout's root view; it has no public field, and its binding tag is cleared in the
     * constructor.
     */
    private final LinearLayout mboundView0;
    public final LinearLayout oper;
    public final LinearLayout qigai;
    public final RelativeLayout relative;
    public final LinearLayout selectBuwei;
    public final LinearLayout selectDocker;
    public final LinearLayout shouzhiguanjie;
    public final LinearLayout special;
    public final LinearLayout xiaofu;
    public final LinearLayout xiongkou;
    public final LinearLayout yaozhui;
    public final LinearLayout zhengmian;
    public final LinearLayout zhouguanjie;
    // variables
    @Nullable
    private HomeFragment mEvents;
    // listeners
    private final View.OnClickListener mCallback39;
    /**
     * Each callback's source number equals the binding slot of the view it serves, for example
     * mCallback41 carries 3 and serves change, which sits in slot 3.
     */
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback51;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback46;
    // dirty flag bits: 0x1 events, 0x2 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Must receive a root that mapBindings can walk; bind checks the root's tag before calling
     * here.
     */
    public HeaderMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 22 slots (0 to 21), holding the tagged bound views and the id-only views listed
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.beibu = (LinearLayout) bindings[10];
        // Clears the binding tag that located this view, leaving its tag free; only the bound
        // views in slots 0 to 14 have their tag cleared.
        this.beibu.setTag(null);
        this.beimian = (LinearLayout) bindings[19];
        this.cemian = (LinearLayout) bindings[20];
        this.change = (ImageView) bindings[3];
        this.change.setTag(null);
        this.desc = (TextView) bindings[16];
        this.image = (ImageView) bindings[17];
        this.jianguanjie = (LinearLayout) bindings[5];
        this.jianguanjie.setTag(null);
        this.jinzhui = (LinearLayout) bindings[9];
        this.jinzhui.setTag(null);
        this.luoguanjie = (LinearLayout) bindings[14];
        this.luoguanjie.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oper = (LinearLayout) bindings[4];
        this.oper.setTag(null);
        this.qigai = (LinearLayout) bindings[8];
        this.qigai.setTag(null);
        this.relative = (RelativeLayout) bindings[15];
        this.selectBuwei = (LinearLayout) bindings[1];
        this.selectBuwei.setTag(null);
        this.selectDocker = (LinearLayout) bindings[2];
        this.selectDocker.setTag(null);
        this.shouzhiguanjie = (LinearLayout) bindings[13];
        this.shouzhiguanjie.setTag(null);
        this.special = (LinearLayout) bindings[21];
        this.xiaofu = (LinearLayout) bindings[7];
        this.xiaofu.setTag(null);
        this.xiongkou = (LinearLayout) bindings[6];
        this.xiongkou.setTag(null);
        this.yaozhui = (LinearLayout) bindings[11];
        this.yaozhui.setTag(null);
        this.zhengmian = (LinearLayout) bindings[18];
        this.zhouguanjie = (LinearLayout) bindings[12];
        this.zhouguanjie.setTag(null);
        // Ties this binding to its root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        // Callbacks only hold this binding and a number, so they can be made before any fragment
        // exists.
        mCallback43 = new OnClickListener(this, 5);
        mCallback42 = new OnClickListener(this, 4);
        mCallback44 = new OnClickListener(this, 6);
        mCallback49 = new OnClickListener(this, 11);
        mCallback52 = new OnClickListener(this, 14);
        mCallback40 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 3);
        mCallback47 = new OnClickListener(this, 9);
        mCallback50 = new OnClickListener(this, 12);
        mCallback48 = new OnClickListener(this, 10);
        mCallback51 = new OnClickListener(this, 13);
        mCallback45 = new OnClickListener(this, 7);
        mCallback46 = new OnClickListener(this, 8);
        // Replaces the all-ones initial flag value with the initial-binding bit and schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-binding bit, not the events bit; executeBindings needs
                // nothing else to attach every listener.
                mDirtyFlags = 0x2L;
        }
        // Schedules a binding pass rather than running one at once, so several changes before the
        // pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the events variable; any other id returns false so the caller knows this
        // layout does not use it.
        switch(variableId) {
            case BR.events :
                setEvents((HomeFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvents(@Nullable HomeFragment Events) {
        // Stored outside the lock; clicks read this field directly, so a new fragment takes effect
        // on the next click.
        this.mEvents = Events;
        synchronized(this) {
            // Marks the events bit dirty; executeBindings clears it but acts only on the
            // initial-binding bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.events);
        // Queues a binding pass for the new events value.
        super.requestRebind();
    }
    @Nullable
    public HomeFragment getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so no field change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags in one locked step, so a setEvents call made
            // while this pass runs leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragment events = mEvents;
        // Listeners are attached only when the initial-binding bit is set, which happens after
        // construction or invalidateAll; a pass triggered by setEvents alone changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            // Every pairing below matches a view's slot to the callback with the same source
            // number, for example beibu in slot 10 gets mCallback48, which carries 10.
            this.beibu.setOnClickListener(mCallback48);
            this.change.setOnClickListener(mCallback41);
            this.jianguanjie.setOnClickListener(mCallback43);
            this.jinzhui.setOnClickListener(mCallback47);
            this.luoguanjie.setOnClickListener(mCallback52);
            this.oper.setOnClickListener(mCallback42);
            this.qigai.setOnClickListener(mCallback46);
            this.selectBuwei.setOnClickListener(mCallback39);
            this.selectDocker.setOnClickListener(mCallback40);
            this.shouzhiguanjie.setOnClickListener(mCallback51);
            this.xiaofu.setOnClickListener(mCallback45);
            this.xiongkou.setOnClickListener(mCallback44);
            this.yaozhui.setOnClickListener(mCallback49);
            this.zhouguanjie.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // events != null
        boolean eventsJavaLangObjectNull = false;
        // events != null
        boolean eventsJavaLangObjectNull_1 = false;
        // events
        HomeFragment events = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull_2 = false;
        // events
        HomeFragment events_3 = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull_3 = false;
        // events
        HomeFragment events_4 = mEvents;
        // events != null
        boolean eventsJavaLangObjectNull_4 = false;
        // events != null
        boolean eventsJavaLangObjectNull_5 = false;
        // events != null
        boolean eventsJavaLangObjectNull_6 = false;
        // events != null
        boolean eventsJavaLangObjectNull_7 = false;
        // events != null
        boolean eventsJavaLangObjectNull_8 = false;
        // events != null
        boolean eventsJavaLangObjectNull_9 = false;
        // events != null
        boolean eventsJavaLangObjectNull_10 = false;
        // events != null
        boolean eventsJavaLangObjectNull_11 = false;
        // events != null
        boolean eventsJavaLangObjectNull_12 = false;
        // events != null
        boolean eventsJavaLangObjectNull_13 = false;

        // Each case reads the fragment fetched at the start of this call and passes it the clicked
        // view; all cases act the same, so the fragment tells views apart by the view passed in,
        // and a number outside 1 to 14 does nothing.
        switch(sourceId) {
            case 1: {
                // events != null
                eventsJavaLangObjectNull = (events) != (null);
                // With no fragment set yet the click is dropped instead of throwing.
                if (eventsJavaLangObjectNull) {
                    events.onClick(callbackArg_0);
                }
                break;
            }
            // events_3 and events_4 were read from mEvents in the same call as events, so they
            // hold the same reference.
            case 2: {
                // events != null
                eventsJavaLangObjectNull_1 = (events_3) != (null);
                if (eventsJavaLangObjectNull_1) {
                    events_3.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // events != null
                eventsJavaLangObjectNull_2 = (events_4) != (null);
                if (eventsJavaLangObjectNull_2) {
                    events_4.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // events != null
                eventsJavaLangObjectNull_3 = (events_4) != (null);
                if (eventsJavaLangObjectNull_3) {
                    events_4.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // events != null
                eventsJavaLangObjectNull_4 = (events_4) != (null);
                if (eventsJavaLangObjectNull_4) {
                    events_4.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // events != null
                eventsJavaLangObjectNull_5 = (events_4) != (null);
                if (eventsJavaLangObjectNull_5) {
                    events_4.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // events != null
                eventsJavaLangObjectNull_6 = (events_4) != (null);
                if (eventsJavaLangObjectNull_6) {
                    events_4.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // events != null
                eventsJavaLangObjectNull_7 = (events_4) != (null);
                if (eventsJavaLangObjectNull_7) {
                    events_4.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // events != null
                eventsJavaLangObjectNull_8 = (events_4) != (null);
                if (eventsJavaLangObjectNull_8) {
                    events_4.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // events != null
                eventsJavaLangObjectNull_9 = (events_4) != (null);
                if (eventsJavaLangObjectNull_9) {
                    events_4.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // events != null
                eventsJavaLangObjectNull_10 = (events_4) != (null);
                if (eventsJavaLangObjectNull_10) {
                    events_4.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // events != null
                eventsJavaLangObjectNull_11 = (events_4) != (null);
                if (eventsJavaLangObjectNull_11) {
                    events_4.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // events != null
                eventsJavaLangObjectNull_12 = (events_4) != (null);
                if (eventsJavaLangObjectNull_12) {
                    events_4.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // events != null
                eventsJavaLangObjectNull_13 = (events_4) != (null);
                if (eventsJavaLangObjectNull_13) {
                    events_4.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Uses the app's default binding component; the overloads below differ only in whether a
     * parent is given and which component is used.
     */
    public static HeaderMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil with the given parent, attaching the result to it only when
     * attachToRoot is true.
     */
    public static HeaderMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (HeaderMainBinding)DataBindingUtil.<HeaderMainBinding>inflate(inflater,
            R.layout.header_main, root, attachToRoot, bindingComponent);
    }
    public static HeaderMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderMainBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then checks and binds the resulting root
        // through bind.
        return bind(inflater.inflate(R.layout.header_main, null, false), bindingComponent);
    }
    public static HeaderMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's own tag; a view from another layout, or an untagged
        // one, fails here with its actual tag in the message.
        if (!"layout/header_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderMainBinding(bindingComponent, view);
    }
}
