/*
 * An EditText with the platform's behaviour unchanged: both constructors only pass their arguments
 * on, and the second one serves inflation from layout XML.
 */
package vn.net.zalnenor.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The text inputs of the form screens. */
public class ClearableEditText extends EditText {
    public ClearableEditText(Context context) {
        super(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
