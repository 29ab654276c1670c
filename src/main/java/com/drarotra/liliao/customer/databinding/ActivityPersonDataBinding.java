/*
 * Connects the personal-data screen's views to a PersonDataActivity event handler through Android
 * data binding. The constructor finds fifteen views, among them the avatar, nickname, sex and
 * birth rows with their labels, arrows and a progress layout. It also creates four click listeners
 * numbered 1 to 4. The first executeBindings after invalidateAll attaches those listeners to the
 * four row layouts. Every click lands in _internalCallbackOnClick, which forwards the tapped view
 * to the handler's onClick when a handler is set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarotra.liliao.customer.BR;
import com.drarotra.liliao.customer.R;
import com.drarotra.liliao.customer.activity.user.PersonDataActivity;

import uwant.com.mylibrary.view.CircleImage;

public class ActivityPersonDataBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the slot index for each view looked up by id, slots 5 to 14. Slots 0 to 4 are the
     * views located by their binding tags: the root, then the avatar, nick, sex and birth rows.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView ageTv;
    public final RelativeLayout birth;
    public final TextView birthStr;
    public final CircleImage headImage;
    public final RelativeLayout llPersonAvatar;
    public final LinearLayout llPrent;
    public final RelativeLayout nick;
    public final TextView nickStr;
    public final RelativeLayout progress;
    public final ImageView right1;
    public final ImageView right2;
    public final ImageView right3;
    public final RelativeLayout sex;
    public final TextView sexStr;
    public final TextView sexTv;
    private PersonDataActivity mEvents;
    /**
     * Bit 0x1 is the events handler and bit 0x2 asks for listener wiring. The initial -1L marks
     * everything pending until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback10;

    static {
        sViewsWithIds.put(R.id.head_image, 5);
        sViewsWithIds.put(R.id.nick_str, 6);
        sViewsWithIds.put(R.id.right1, 7);
        sViewsWithIds.put(R.id.sex_tv, 8);
        sViewsWithIds.put(R.id.sex_str, 9);
        sViewsWithIds.put(R.id.right2, 10);
        sViewsWithIds.put(R.id.age_tv, 11);
        sViewsWithIds.put(R.id.birth_str, 12);
        sViewsWithIds.put(R.id.right3, 13);
        sViewsWithIds.put(R.id.progress, 14);
    }

    public ActivityPersonDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 15 is the highest slot read below (14) plus one; it must grow if a higher slot
        // is added.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ageTv = ((TextView) bindings[(11)]);
        this.birth = ((RelativeLayout) bindings[(4)]);
        // Lookup tags are cleared only on the five tagged views, slots 0 to 4.
        this.birth.setTag(null);
        this.birthStr = ((TextView) bindings[(12)]);
        this.headImage = ((CircleImage) bindings[(5)]);
        this.llPersonAvatar = ((RelativeLayout) bindings[(1)]);
        this.llPersonAvatar.setTag(null);
        // Slot 0 is the layout root, and this binding keeps it as a public field.
        this.llPrent = ((LinearLayout) bindings[(0)]);
        this.llPrent.setTag(null);
        this.nick = ((RelativeLayout) bindings[(2)]);
        this.nick.setTag(null);
        this.nickStr = ((TextView) bindings[(6)]);
        this.progress = ((RelativeLayout) bindings[(14)]);
        this.right1 = ((ImageView) bindings[(7)]);
        this.right2 = ((ImageView) bindings[(10)]);
        this.right3 = ((ImageView) bindings[(13)]);
        this.sex = ((RelativeLayout) bindings[(3)]);
        this.sex.setTag(null);
        this.sexStr = ((TextView) bindings[(9)]);
        this.sexTv = ((TextView) bindings[(8)]);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 4);
        // Marks the listener wiring as pending so the first rebind attaches all four click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites any pending 0x1 rather than keeping it. executeBindings
            // never reads 0x1, so no binding work depends on that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag bit is set, that is, until executeBindings has consumed the
            // pending changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.events is handled, and the value is cast to PersonDataActivity. Any other id
        // returns false with no state touched.
        switch (variableId) {
            case BR.events:
                setEvents((PersonDataActivity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setEvents(PersonDataActivity Events) {
        // Storing the handler is enough for clicks to reach it, since each callback reads mEvents
        // when it fires. The flag and rebind that follow do not rewire the listeners.
        mEvents = Events;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs anything observing this binding that the events property changed, before the
        // rebind is requested.
        notifyPropertyChanged(BR.events);
        super.requestRebind();
    }

    public PersonDataActivity getEvents() {
        return mEvents;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the same lock that setEvents and invalidateAll
            // use, so no bit set by those methods falls between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drarotra.liliao.customer.activity.user.PersonDataActivity events = mEvents;

        // Example: after construction the flags are 0x2, and 0x2 & 0x2 is nonzero, so all four
        // rows get listeners. After setEvents the flags are 0x1, and 0x1 & 0x2 is 0, so the
        // listeners stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.birth.setOnClickListener(mCallback10);
            this.llPersonAvatar.setOnClickListener(mCallback7);
            this.nick.setOnClickListener(mCallback8);
            this.sex.setOnClickListener(mCallback9);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case matches a source id from the constructor: 1 avatar, 2 nick, 3 sex, 4 birth.
        // All of them run the same null-checked forward.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                com.drarotra.liliao.customer.activity.user.PersonDataActivity events = mEvents;


                // With no handler set, the tap is ignored silently.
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
                com.drarotra.liliao.customer.activity.user.PersonDataActivity events = mEvents;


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
                com.drarotra.liliao.customer.activity.user.PersonDataActivity events = mEvents;


                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {




                    events.onClick(callbackArg_0);
                }
                break;
            }
            // Case 4 serves the birth row. Like the other cases it passes the tapped view itself,
            // which is the only argument that tells the four rows apart in onClick.
            case 4: {
                // localize variables for thread safety
                // events != null
                boolean eventsJavaLangObjectNull = false;
                // events
                com.drarotra.liliao.customer.activity.user.PersonDataActivity events = mEvents;


                eventsJavaLangObjectNull = (events) != (null);
                if (eventsJavaLangObjectNull) {




                    events.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    public static ActivityPersonDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, attaching it only when
        // attachToRoot is true, and returns it as this binding type.
        return (ActivityPersonDataBinding)DataBindingUtil.inflate(inflater, com.drarotra.liliao.customer.R.layout.activity_person_data, root, attachToRoot, bindingComponent);
    }
    public static ActivityPersonDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonDataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then sends the detached view through the tag check
        // in bind.
        return bind(inflater.inflate(com.drarotra.liliao.customer.R.layout.activity_person_data, null, false), bindingComponent);
    }
    public static ActivityPersonDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view's tag must match this layout's marker. Any other view, or one with no tag,
        // fails with a RuntimeException that shows the tag it found.
        if (!"layout/activity_person_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): events
        flag 1 (0x2L): null
    flag mapping end*/
}
