/*
 * Connects the activity's annotated fields and click methods to views in its layout. The
 * constructor looks up each view by id, assigns the activity's fields, and attaches debounced
 * click listeners that call doUpgrade and doClose. A required lookup fails immediately with an
 * exception if the view is missing or has another type. unbind reverses this by clearing the
 * activity's view fields, detaching both click listeners and dropping its own references.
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

public class SuPhatTrienActivity_ViewBinding implements Unbinder {
  private SuPhatTrienActivity target;

  /**
   * Kept so unbind can detach the listener it attached.
   */
  private View doUpgradeView;

  private View doCloseView;

  public SuPhatTrienActivity_ViewBinding(final SuPhatTrienActivity target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblRight = Utils.findRequiredViewAsType(source, R.id.lblRight, "field 'lblRight'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.listviewSub = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listviewSub'", HorizontalListView.class);
    target.layoutUpgrade = Utils.findRequiredViewAsType(source, R.id.layoutUpgrade, "field 'layoutUpgrade'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.doUpgrade, "method 'doUpgrade'");
    doUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.doClose, "method 'doClose'");
    doCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClose();
      }
    });
  }

  @Override
  public void unbind() {
    SuPhatTrienActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblRight = null;
    target.webView = null;
    target.listviewSub = null;
    target.layoutUpgrade = null;

    // Detaching the listeners stops clicks from reaching the activity after unbind.
    doUpgradeView.setOnClickListener(null);
    doUpgradeView = null;
    doCloseView.setOnClickListener(null);
    doCloseView = null;
  }
}
