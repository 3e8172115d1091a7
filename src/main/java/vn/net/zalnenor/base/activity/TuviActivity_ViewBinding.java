/*
 * Connects TuviActivity's annotated fields and tab-button click handlers to the views in its
 * inflated layout, and disconnects them again. The constructor runs when ButterKnife.bind is
 * called in onCreate. It looks up each required view and throws if an id is missing. The three
 * buttons keep references here so unbind() can detach their listeners.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class TuviActivity_ViewBinding implements Unbinder {
    private TuviActivity target;

    public TuviActivity_ViewBinding(TuviActivity target, View source) {
        this.target = target;

        target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.layoutBottomPhoto = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottomPhoto'", RelativeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.button1, "method 'button1'");
        button1View = view;
        // ButterKnife's debouncing listener ignores a repeat tap that arrives before the previous
        // click has been handled, so a double tap does not switch tabs twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button1();
            }
        });
        view = Utils.findRequiredView(source, R.id.button2, "method 'button2'");
        button2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button2();
            }
        });
        view = Utils.findRequiredView(source, R.id.button3, "method 'button3'");
        button3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.button3();
            }
        });
    }

    @Override
    public void unbind() {
        TuviActivity target = this.target;
        // A second unbind() call fails here, because the target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblTitle = null;
        target.listView = null;
        target.webView = null;
        target.layoutBottomPhoto = null;

        // Clears the click listeners so the buttons no longer hold the handlers that point back to
        // the activity.
        button1View.setOnClickListener(null);
        button1View = null;
        button2View.setOnClickListener(null);
        button2View = null;
        button3View.setOnClickListener(null);
        button3View = null;
    }

    private View button1View;
    private View button2View;
    private View button3View;
}
