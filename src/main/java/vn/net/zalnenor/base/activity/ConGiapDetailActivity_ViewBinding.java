/*
 * Connects a ConGiapDetailActivity to its views by setting its title label and web view fields
 * from the source view, and nulls those fields again on unbind.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class ConGiapDetailActivity_ViewBinding implements Unbinder {
  private ConGiapDetailActivity target;

  public ConGiapDetailActivity_ViewBinding(ConGiapDetailActivity target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ConGiapDetailActivity target = this.target;
    // Unbinding is allowed only once, because the first call clears target and a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.webView = null;
  }
}
