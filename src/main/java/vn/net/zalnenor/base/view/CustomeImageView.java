/*
 * An ImageView with no behaviour of its own, whose two constructors serve creation in code and
 * inflation from layout XML.
 */
package vn.net.zalnenor.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The thumbnail of a news row. */
public class CustomeImageView extends ImageView {
    public CustomeImageView(Context context) {
        super(context);
    }

    public CustomeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
