/*
 * Binds the title label and ScrollView of ChooseNamingFengShuiActivity, and routes each of btn_1
 * to btn_5 to its handler through a debounced click listener. Each button view is kept in its own
 * field so that unbind can detach exactly the listeners it attached. unbind is valid once and
 * throws after that.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class ChooseNamingFengShuiActivity_ViewBinding implements Unbinder {
    private ChooseNamingFengShuiActivity target;

    /**
     * The field order differs from the button order (btn3View sits before btn2View); only the
     * pairing with each R.id matters.
     */
    private View btn1View;

    private View btn3View;

    private View btn2View;

    private View btn4View;

    private View btn5View;

    /**
     * target is final so the anonymous listeners can capture it, and they keep calling the
     * activity until unbind removes them.
     */
    public ChooseNamingFengShuiActivity_ViewBinding(final ChooseNamingFengShuiActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if lblTitle or contener is absent from source or is not of the
        // requested class.
        target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
        target.contener = Utils.findRequiredViewAsType(source, R.id.contener, "field 'contener'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_1, "method 'menhKim'");
        btn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menhKim();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_2, "method 'menhMoc'");
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menhMoc();
            }
        });
        // btn_3 is bound to menhKThuy, and the description string repeats that name so an error
        // about a missing view points to it.
        view = Utils.findRequiredView(source, R.id.btn_3, "method 'menhKThuy'");
        btn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menhKThuy();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_4, "method 'menhHoa'");
        btn4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menhHoa();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_5, "method 'menhTho'");
        btn5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.menhTho();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseNamingFengShuiActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblTitle = null;
        target.contener = null;

        // Listeners are removed in button order, and each field is then nulled so the binding
        // holds no views.
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        btn3View.setOnClickListener(null);
        btn3View = null;
        btn4View.setOnClickListener(null);
        btn4View = null;
        btn5View.setOnClickListener(null);
        btn5View = null;
    }
}
