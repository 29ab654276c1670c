/*
 * Clips an ImageView's drawing to a circle centred in the view.
 */
package uwant.com.mylibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside the largest centred circle.
 */
public class CircleImage extends ImageView {
    /**
     * Reused on every draw, so onDraw allocates no new Path.
     */
    private final Path path = new Path();

    public CircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The smaller side sets the diameter, so in a 200x100 view the radius is 50 and the wider
        // sides are cut off.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
