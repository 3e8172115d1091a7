/*
 * A TextView drawn on one oval GradientDrawable, which it keeps as its background and recolours in
 * place.
 */
package vn.net.zalnenor.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A round badge: the text centred on a filled circle of the colour given by setSolidColor.
 */
public class CircularTextView extends TextView {
    private final GradientDrawable circle = new GradientDrawable();

    public CircularTextView(Context context) {
        this(context, null);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        setGravity(Gravity.CENTER);
        setBackground(circle);
    }

    public void setSolidColor(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for others. The background changes at once because it is this
        // same drawable.
        circle.setColor(Color.parseColor(color));
    }
}
