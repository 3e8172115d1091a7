/*
 * A FrameLayout with no behaviour of its own; both constructors pass their arguments through, and
 * the second serves inflation from layout XML.
 */
package vn.net.zalnenor.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain container for the banner slot of a screen.
 */
public class ViewCustom extends FrameLayout {
    public ViewCustom(Context context) {
        super(context);
    }

    public ViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
