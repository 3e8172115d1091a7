/*
 * An ImageView that zooms by scaling the whole view.
 */
package vn.net.zalnenor.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView whose picture setZoom scales. */
public class TouchImageView extends ImageView {
    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoom(float scale) {
        // Both axes scale alike around the view's pivot, by default its centre. A scale of 1
        // restores the normal size, and the layout bounds never change.
        setScaleX(scale);
        setScaleY(scale);
    }
}
