/*
 * Fills DailyActivity's label, web view, day strip and banner fields by looking up their ids in
 * the source view. It also wires the upgrade and close buttons to doUpgrade and doClose through
 * debouncing listeners. unbind reverses all of this exactly once.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.HorizontalListView;

public class DailyActivity_ViewBinding implements Unbinder {
  private DailyActivity target;

  private View viewDoUpgrade;

  private View viewDoClose;

  public DailyActivity_ViewBinding(final DailyActivity target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblRight = Utils.findRequiredViewAsType(source, R.id.lblRight, "field 'lblRight'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.listviewSub = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listviewSub'", HorizontalListView.class);
    target.layoutUpgrade = Utils.findRequiredViewAsType(source, R.id.layoutUpgrade, "field 'layoutUpgrade'", LinearLayout.class);
    // This view is used only for its click, so no field is assigned. The description names only
    // the method in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.doUpgrade, "method 'doUpgrade'");
    // Both clickable views are kept in fields so that unbind can detach their listeners after
    // target's fields have been cleared.
    viewDoUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doUpgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.doClose, "method 'doClose'");
    viewDoClose = view;
    // The close button follows the same pattern as the upgrade button. A rapid repeat tap is
    // ignored before it reaches doClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClose();
      }
    });
  }

  @Override
  public void unbind() {
    DailyActivity target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblRight = null;
    target.webView = null;
    target.listviewSub = null;
    target.layoutUpgrade = null;

    // Removing both listeners stops the buttons from holding a reference to the activity after it
    // is unbound.
    viewDoUpgrade.setOnClickListener(null);
    viewDoUpgrade = null;
    viewDoClose.setOnClickListener(null);
    viewDoClose = null;
  }
}
