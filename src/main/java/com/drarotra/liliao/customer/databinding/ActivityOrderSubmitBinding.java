/*
 * Connects the order-submit screen's views to an OrderSubmitActivity event handler through Android
 * data binding. The constructor finds thirteen views in one pass and keeps them as fields. It also
 * creates three click listeners, numbered 1 to 3, and all of them route into
 * _internalCallbackOnClick. invalidateAll sets the one flag that executeBindings acts on, so the
 * first rebind attaches the listeners to image, priceLayout and pay. Each click reads the handler
 * current at that moment and passes the view to its onClick. While no handler is set, a click does
 * nothing.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarotra.liliao.customer.BR;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.book.OrderSubmitActivity;

public class ActivityOrderSubmitBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slot in the bindings array. Slots 4 to 12 are filled from this
     * map; slots 0 to 3 are the views located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText age;
    public final EditText content;
    public final TextView docker;
    public final LinearLayout image;
    private final LinearLayout mboundView0;
    public final TextView pain;
    public final TextView pay;
    public final TextView place;
    public final TextView price;
    public final LinearLayout priceLayout;
    public final EditText tel;
    public final TextView time;
    public final EditText userName;
    private OrderSubmitActivity mEvents;
    /**
     * Bit 0x1 records a new events handler and bit 0x2 requests that listeners be attached.
     * Starting at -1L keeps every bit set until invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;

    static {
        sViewsWithIds.put(R.id.docker, 4);
        sViewsWithIds.put(R.id.place, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.pain, 7);
        sViewsWithIds.put(R.id.user_name, 8);
        sViewsWithIds.put(R.id.age, 9);
        sViewsWithIds.put(R.id.tel, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.price, 12);
    }

    public ActivityOrderSubmitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 13 must be one more than the highest slot read below (12), or the indexed
        // casts would run past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.age = ((EditText) bindings[(9)]);
        this.content = ((EditText) bindings[(11)]);
        this.docker = ((TextView) bindings[(4)]);
        this.image = ((LinearLayout) bindings[(1)]);
        // Only the tagged views (slots 0 to 3) have their lookup tag cleared once found; views
        // reached by id keep theirs.
        this.image.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[(0)]);
        this.mboundView0.setTag(null);
        this.pain = ((TextView) bindings[(7)]);
        this.pay = ((TextView) bindings[(3)]);
        this.pay.setTag(null);
        this.place = ((TextView) bindings[(5)]);
        this.price = ((TextView) bindings[(12)]);
        this.priceLayout = ((LinearLayout) bindings[(2)]);
        this.priceLayout.setTag(null);
        this.tel = ((EditText) bindings[(10)]);
        this.time = ((TextView) bindings[(6)]);
        this.userName = ((EditText) bindings[(8)]);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 2);
        // Queues the first rebind, and that rebind attaches the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, 0x1 or 0x2, means executeBindings has not run since the last
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.events is accepted; any other id returns false. A value of the wrong type fails
        // the cast with ClassCastException.
        switch (variableId) {
            case BR.events:
                setEvents((OrderSubmitActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvents(OrderSubmitActivity Events) {
        // The handler is stored before the flag is raised, so the rebind the flag triggers already
        // sees it. Listeners need no rewiring, because clicks read mEvents when they happen.
        mEvents = Events;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.events);
        super.requestRebind();
    }

    public OrderSubmitActivity getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under one lock. A change arriving after this point
            // sets its bit again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drarotra.liliao.customer.activity.book.OrderSubmitActivity events = mEvents;

        // Only bit 0x2 attaches listeners. After construction the flags are 0x2, and 0x2 & 0x2 is
        // nonzero, so all three are set. A later setEvents leaves 0x1, and 0x1 & 0x2 is 0, so
        // nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.image.setOnClickListener(mCallback11);
            this.pay.setOnClickListener(mCallback13);
            this.priceLayout.setOnClickListener(mCallback12);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number each OnClickListener received in the constructor. All three cases
        // behave the same, and an unknown id matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                com.drarotra.liliao.customer.activity.book.OrderSubmitActivity events = mEvents;


                // A click that comes before setEvents, or after setEvents(null), is dropped here
                // rather than throwing.
                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {




                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                com.drarotra.liliao.customer.activity.book.OrderSubmitActivity events = mEvents;


                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {




                    events.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                com.drarotra.liliao.customer.activity.book.OrderSubmitActivity events = mEvents;


                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {




                    events.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    public static ActivityOrderSubmitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads that take no component use the default one from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderSubmitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOrderSubmitBinding)DataBindingUtil.inflate(inflater, com.drarotra.liliao.customer.R.layout.activity_order_submit, root, attachToRoot, bindingComponent);
    }
    public static ActivityOrderSubmitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderSubmitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the detached
        // view through bind.
        return bind(inflater.inflate(com.drarotra.liliao.customer.R.layout.activity_order_submit, null, false), bindingComponent);
    }
    public static ActivityOrderSubmitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrderSubmitBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry the tag that marks the root of this layout. A view from any other
        // layout fails here with a RuntimeException that names the tag it found.
        if (!"layout/activity_order_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderSubmitBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
