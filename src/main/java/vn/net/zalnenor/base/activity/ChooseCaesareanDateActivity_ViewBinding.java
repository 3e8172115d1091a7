/*
 * Connects ChooseCaesareanDateActivity to its layout. The constructor finds the title label,
 * container and input by id and stores them in the activity's fields, then attaches debounced
 * click listeners that call showDatepicker and showResult. unbind undoes all of this: it clears
 * those fields and listeners, and it may run only once per binding.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.ClearableEditText;

public class ChooseCaesareanDateActivity_ViewBinding implements Unbinder {
    private ChooseCaesareanDateActivity target;

    private View btnDateView;

    private View btnCaclulateView;

    /**
     * Each lookup throws if its id is missing from source or the view is of another class. A
     * layout that lacks any of these views therefore fails here, not at first use.
     */
    public ChooseCaesareanDateActivity_ViewBinding(final ChooseCaesareanDateActivity target, View source) {
        this.target = target;

        View view;
        target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
        target.contener = Utils.findRequiredViewAsType(source, R.id.contener, "field 'contener'", LinearLayout.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", ClearableEditText.class);
        // Tapping btnDate opens the date picker.
        view = Utils.findRequiredView(source, R.id.btnDate, "method 'showDatepicker'");
        // Kept so that unbind can remove this listener.
        btnDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showDatepicker();
            }
        });
        // Works like btnDate: the view is kept in btnCaclulateView, and the debounced listener
        // ignores taps that arrive before clicks are enabled again.
        view = Utils.findRequiredView(source, R.id.btnCaclulate, "method 'showResult'");
        btnCaclulateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showResult();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseCaesareanDateActivity target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws instead of
        // touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblTitle = null;
        target.contener = null;
        target.input = null;

        btnDateView.setOnClickListener(null);
        btnDateView = null;
        btnCaclulateView.setOnClickListener(null);
        btnCaclulateView = null;
    }
}
