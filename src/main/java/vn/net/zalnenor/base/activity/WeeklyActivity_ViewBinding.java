/*
 * Connects a WeeklyActivity to its layout. The constructor fills the activity's five view fields
 * and routes taps on the upgrade and close views to doUpgrade and doClose. Those two views are
 * kept in fields so unbind can detach their listeners after clearing the activity's fields; a
 * second unbind fails because target is already null.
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

public class WeeklyActivity_ViewBinding implements Unbinder {
  private WeeklyActivity target;

  private View viewDoUpgrade;

  private View viewDoClose;

  /**
   * Each required lookup fails with its description if the id is absent from source, or if a typed
   * lookup finds the wrong type, so the layout must contain all seven ids.
   */
  public WeeklyActivity_ViewBinding(final WeeklyActivity target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblRight = Utils.findRequiredViewAsType(source, R.id.lblRight, "field 'lblRight'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.listviewSub = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listviewSub'", HorizontalListView.class);
    target.layoutUpgrade = Utils.findRequiredViewAsType(source, R.id.layoutUpgrade, "field 'layoutUpgrade'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.doUpgrade, "method 'doUpgrade'");
    viewDoUpgrade = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doUpgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.doClose, "method 'doClose'");
    viewDoClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClose();
      }
    });
  }

  @Override
  public void unbind() {
    WeeklyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblRight = null;
    target.webView = null;
    target.listviewSub = null;
    target.layoutUpgrade = null;

    // Detaching the listeners drops their hold on the activity, which they capture through target.
    viewDoUpgrade.setOnClickListener(null);
    viewDoUpgrade = null;
    viewDoClose.setOnClickListener(null);
    viewDoClose = null;
  }
}
