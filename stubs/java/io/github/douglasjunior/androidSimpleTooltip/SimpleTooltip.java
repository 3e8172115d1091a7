/*
 * Stand-in for the SimpleTooltip library (not served by any registry here): shows its text in a
 * popup next to the anchor view, below or above it as the gravity says, and closes on a touch.
 */
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    private final Builder builder;
    private PopupWindow popup;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        TextView text = new TextView(builder.context);
        text.setText(builder.text);
        text.setTextColor(builder.textColor);
        text.setBackgroundColor(builder.backgroundColor);
        text.setPadding(24, 16, 24, 16);
        text.setOnClickListener(v -> dismiss());
        popup = new PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, builder.modal);
        popup.setOutsideTouchable(builder.dismissOnOutsideTouch);
        builder.anchor.post(() -> {
            if (builder.anchor.getWindowToken() == null) {
                return;
            }
            if (builder.gravity == Gravity.TOP) {
                text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                popup.showAsDropDown(builder.anchor, 0, -builder.anchor.getHeight() - text.getMeasuredHeight());
            } else {
                popup.showAsDropDown(builder.anchor);
            }
        });
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean dismissOnOutsideTouch = true;
        private boolean modal;
        private int backgroundColor = 0xFF000000;
        private int textColor = 0xFFFFFFFF;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        public Builder transparentOverlay(boolean transparent) {
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder arrowColor(int color) {
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
