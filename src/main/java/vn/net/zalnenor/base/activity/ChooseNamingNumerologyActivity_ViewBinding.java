/*
 * Connects the lblTitle, contener and input fields of ChooseNamingNumerologyActivity to views in
 * source, and makes btnShowResult call showResult through a debounced listener. unbind clears all
 * of it and may run only once.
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

public class ChooseNamingNumerologyActivity_ViewBinding implements Unbinder {
    private ChooseNamingNumerologyActivity target;

    private View btnShowResultView;

    /**
     * A missing or wrongly typed view makes its lookup throw, and the error names the field or
     * method from the description string.
     */
    public ChooseNamingNumerologyActivity_ViewBinding(final ChooseNamingNumerologyActivity target, View source) {
        this.target = target;

        View view;
        target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
        target.contener = Utils.findRequiredViewAsType(source, R.id.contener, "field 'contener'", LinearLayout.class);
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.btnShowResult, "method 'showResult'");
        // The view is kept in a field because the constructor's local view variable is gone by the
        // time unbind needs to detach the listener.
        btnShowResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showResult();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseNamingNumerologyActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind call throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblTitle = null;
        target.contener = null;
        target.input = null;

        btnShowResultView.setOnClickListener(null);
        btnShowResultView = null;
    }
}
