/*
 * Connects NamesOfLangActivity to its inflated layout. The constructor looks up a title label, a
 * list and a segment container and stores them in the activity's fields. It then attaches a click
 * listener to each of four buttons, and each listener forwards to the matching button1 to button4
 * method of the activity. The binding keeps the target and the four button views so that unbind
 * can detach the listeners and null the activity's fields, and unbind can succeed only once.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class NamesOfLangActivity_ViewBinding implements Unbinder {
    private NamesOfLangActivity target;
    private View button1View;
    private View button2View;
    private View button3View;
    private View button4View;

    public NamesOfLangActivity_ViewBinding(final NamesOfLangActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from source or the view has another type, and the
        // quoted text names the field in that error.
        target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.segment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'segment'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.button1, "method 'button1'");
        this.button1View = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before the
        // pending one has been handled, so a quick double tap calls button1 once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button1();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.button2, "method 'button2'");
        this.button2View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button2();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.button3, "method 'button3'");
        this.button3View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button3();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.button4, "method 'button4'");
        this.button4View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button4();
            }
        });
    }

    @Override
    public void unbind() {
        NamesOfLangActivity namesOfLangActivity = this.target;
        if (namesOfLangActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a second unbind call fail the null check
        // above.
        this.target = null;
        namesOfLangActivity.lblTitle = null;
        namesOfLangActivity.listView = null;
        namesOfLangActivity.segment = null;
        // The listeners are removed because each anonymous listener holds the activity, and the
        // button views would otherwise keep it reachable.
        this.button1View.setOnClickListener(null);
        this.button1View = null;
        this.button2View.setOnClickListener(null);
        this.button2View = null;
        this.button3View.setOnClickListener(null);
        this.button3View = null;
        this.button4View.setOnClickListener(null);
        this.button4View = null;
    }
}
