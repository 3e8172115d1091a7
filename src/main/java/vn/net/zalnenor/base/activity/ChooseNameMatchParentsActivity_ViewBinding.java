/*
 * Connects the lblTitle, contener, input and input2 fields of ChooseNameMatchParentsActivity to
 * views in source. It sends btnShowResult taps to showResult through a debounced listener. unbind
 * reverses both steps and throws if the binding was already cleared.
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

public class ChooseNameMatchParentsActivity_ViewBinding implements Unbinder {
    private ChooseNameMatchParentsActivity target;

    private View btnShowResultView;

    /**
     * A lookup throws when a view id is missing or the view has the wrong type. The quoted text
     * names the field or method in that error.
     */
    public ChooseNameMatchParentsActivity_ViewBinding(final ChooseNameMatchParentsActivity target, View source) {
        this.target = target;

        View view;
        target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
        target.contener = Utils.findRequiredViewAsType(source, R.id.contener, "field 'contener'", LinearLayout.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", ClearableEditText.class);
        target.input2 = Utils.findRequiredViewAsType(source, R.id.input2, "field 'input2'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.btnShowResult, "method 'showResult'");
        btnShowResultView = view;
        // Taps that arrive before the debouncer enables clicks again are dropped rather than
        // queued.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showResult();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseNameMatchParentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblTitle = null;
        target.contener = null;
        target.input = null;
        target.input2 = null;

        // Removing the listener drops the anonymous class's hold on the activity, which it
        // captured as target.
        btnShowResultView.setOnClickListener(null);
        btnShowResultView = null;
    }
}
