/*
 * Binds PaymentActivity to its layout. Three display views go into fields. Five LinearLayouts are
 * each stored in a field and given a click listener that calls the activity method of the same
 * name. doIap is bound as a field only, and btnIap gets a click listener that calls
 * doInAppPurchaser but has no field. Each clickable view is also kept in this binding, so unbind
 * can remove its listener after nulling the activity's fields.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;
import com.wang.avi.AVLoadingIndicatorView;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;
    /**
     * These six views are held only so that unbind can detach their listeners.
     */
    private View doActiveView;
    private View doContactView;
    private View doBankInfoView;
    private View doGotitView;
    private View doReloadView;
    private View btnIapView;

    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        // One lookup serves both the field and the click method, so the quoted text names both in
        // any missing-view error.
        View view = Utils.findRequiredView(source, R.id.doBankInfo, "field 'doBankInfo' and method 'doBankInfo'");
        // castView checks that the found view is a LinearLayout before it is stored in the field.
        target.doBankInfo = Utils.castView(view, R.id.doBankInfo, "field 'doBankInfo'", LinearLayout.class);
        this.doBankInfoView = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a double tap does not run doBankInfo twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doBankInfo();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.doActive, "field 'doActive' and method 'doActive'");
        target.doActive = Utils.castView(view2, R.id.doActive, "field 'doActive'", LinearLayout.class);
        this.doActiveView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doActive();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.doContact, "field 'doContact' and method 'doContact'");
        target.doContact = Utils.castView(view3, R.id.doContact, "field 'doContact'", LinearLayout.class);
        this.doContactView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doContact();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.doGotit, "field 'doGotit' and method 'doGotit'");
        target.doGotit = Utils.castView(view4, R.id.doGotit, "field 'doGotit'", LinearLayout.class);
        this.doGotitView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doGotit();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.doReload, "field 'doReload' and method 'doReload'");
        target.doReload = Utils.castView(view5, R.id.doReload, "field 'doReload'", LinearLayout.class);
        this.doReloadView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doReload();
            }
        });
        // doIap gets no listener here; the purchase action is wired to btnIap below.
        target.doIap = Utils.findRequiredViewAsType(source, R.id.doIap, "field 'doIap'", LinearLayout.class);
        View view6 = Utils.findRequiredView(source, R.id.btnIap, "method 'doInAppPurchaser'");
        this.btnIapView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doInAppPurchaser();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentActivity paymentActivity = this.target;
        // A second unbind finds target null and throws, because the first call clears it before
        // anything else.
        if (paymentActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        paymentActivity.mWebView = null;
        paymentActivity.scrollViewMain = null;
        paymentActivity.avi = null;
        paymentActivity.doBankInfo = null;
        paymentActivity.doActive = null;
        paymentActivity.doContact = null;
        paymentActivity.doGotit = null;
        paymentActivity.doReload = null;
        paymentActivity.doIap = null;
        // Removing each listener drops the reference that the anonymous listener holds from the
        // view back to the activity.
        this.doBankInfoView.setOnClickListener(null);
        this.doBankInfoView = null;
        this.doActiveView.setOnClickListener(null);
        this.doActiveView = null;
        this.doContactView.setOnClickListener(null);
        this.doContactView = null;
        this.doGotitView.setOnClickListener(null);
        this.doGotitView = null;
        this.doReloadView.setOnClickListener(null);
        this.doReloadView = null;
        this.btnIapView.setOnClickListener(null);
        this.btnIapView = null;
    }
}
