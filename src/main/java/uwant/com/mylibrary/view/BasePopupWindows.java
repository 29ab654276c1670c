package uwant.com.mylibrary.view;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * A PopupWindow whose subclass builds its content in init(), called from the constructor (before
 * the subclass's own fields are set).
 */
public abstract class BasePopupWindows extends PopupWindow {
    protected Context ctx;

    public BasePopupWindows(Context ctx) {
        super(ctx);
        this.ctx = ctx;
        init();
    }

    /**
     * The extra argument is not used here.
     */
    public BasePopupWindows(Context ctx, Object t) {
        this(ctx);
    }

    protected abstract void init();
}
