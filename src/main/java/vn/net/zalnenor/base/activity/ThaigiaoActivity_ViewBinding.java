/*
 * Connects ThaigiaoActivity's annotated fields to views found by id in the given root view, and
 * routes the doUpgrade and doClose views' clicks to the activity's methods. unbind reverses this:
 * it clears the fields, detaches both click listeners, and refuses to run a second time.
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

public class ThaigiaoActivity_ViewBinding implements Unbinder {
  private ThaigiaoActivity target;

  /**
   * Kept so that unbind can detach the listeners it set.
   */
  private View viewDoUpgrade;

  private View viewDoClose;

  public ThaigiaoActivity_ViewBinding(final ThaigiaoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblRight = Utils.findRequiredViewAsType(source, R.id.lblRight, "field 'lblRight'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.listviewSub = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listviewSub'", HorizontalListView.class);
    target.layoutUpgrade = Utils.findRequiredViewAsType(source, R.id.layoutUpgrade, "field 'layoutUpgrade'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.doUpgrade, "method 'doUpgrade'");
    viewDoUpgrade = view;
    // The debouncing listener filters out quick repeat taps, so one burst of taps reaches
    // doUpgrade once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doUpgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.doClose, "method 'doClose'");
    viewDoClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClose();
      }
    });
  }

  @Override
  public void unbind() {
    ThaigiaoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblRight = null;
    target.webView = null;
    target.listviewSub = null;
    target.layoutUpgrade = null;

    viewDoUpgrade.setOnClickListener(null);
    viewDoUpgrade = null;
    viewDoClose.setOnClickListener(null);
    viewDoClose = null;
  }
}
