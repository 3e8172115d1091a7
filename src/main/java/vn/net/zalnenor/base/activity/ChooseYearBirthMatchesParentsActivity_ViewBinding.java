/*
 * Binds the lblTitle, contener and three year inputs of ChooseYearBirthMatchesParentsActivity to
 * views in source. It routes btnShowResult taps to showResult through a debounced listener. unbind
 * clears those fields and the listener, and throws if called a second time.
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

public class ChooseYearBirthMatchesParentsActivity_ViewBinding implements Unbinder {
    private ChooseYearBirthMatchesParentsActivity target;

    private View btnShowResultView;

    public ChooseYearBirthMatchesParentsActivity_ViewBinding(final ChooseYearBirthMatchesParentsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when its id is missing from source or the view is not of the given
        // class, so all five fields are non-null once the constructor returns.
        target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
        target.contener = Utils.findRequiredViewAsType(source, R.id.contener, "field 'contener'", LinearLayout.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", ClearableEditText.class);
        target.input2 = Utils.findRequiredViewAsType(source, R.id.input2, "field 'input2'", ClearableEditText.class);
        target.input3 = Utils.findRequiredViewAsType(source, R.id.input3, "field 'input3'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.btnShowResult, "method 'showResult'");
        btnShowResultView = view;
        // Taps that arrive before the debouncer enables clicks again are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showResult();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseYearBirthMatchesParentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblTitle = null;
        target.contener = null;
        target.input = null;
        target.input2 = null;
        target.input3 = null;

        // Detaching the listener stops later taps from reaching the activity after unbind, and the
        // view field is then dropped.
        btnShowResultView.setOnClickListener(null);
        btnShowResultView = null;
    }
}
