/*
 * Assigns TimelinesDetailActivity's title label and WebView from the given root view by id. unbind
 * clears both and throws if called again.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class TimelinesDetailActivity_ViewBinding implements Unbinder {
  private TimelinesDetailActivity target;

  public TimelinesDetailActivity_ViewBinding(TimelinesDetailActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here with the field name in the error.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TimelinesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind finds target null and throws.
    this.target = null;

    target.lblTitle = null;
    target.webView = null;
  }
}
