/*
 * Looks up the activity's views by id, assigns them to its fields, and sends clicks on the detail
 * button to gotoDetail. unbind clears those fields and the click listener. The binding holds the
 * activity until unbind runs.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class WonderWeekActivity_ViewBinding implements Unbinder {
  private WonderWeekActivity target;

  private View btnDetailView;

  public WonderWeekActivity_ViewBinding(final WonderWeekActivity target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.txt_btn_detail = Utils.findRequiredViewAsType(source, R.id.txt_btn_detail, "field 'txt_btn_detail'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // A required lookup fails at once if the layout lacks btn_detail. The debouncing listener
    // ignores rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'gotoDetail'");
    btnDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoDetail();
      }
    });
  }

  @Override
  public void unbind() {
    WonderWeekActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.txt_btn_detail = null;
    target.webView = null;

    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
  }
}
