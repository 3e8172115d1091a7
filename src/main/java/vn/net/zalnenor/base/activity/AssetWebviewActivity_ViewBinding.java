/*
 * Attaches AssetWebviewActivity's lblTitle and webView to the views with matching ids under a
 * given root, and clears them on unbind. The lookup throws if a view is missing or has another
 * type.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class AssetWebviewActivity_ViewBinding implements Unbinder {
  private AssetWebviewActivity target;

  public AssetWebviewActivity_ViewBinding(AssetWebviewActivity target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AssetWebviewActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.webView = null;
  }
}
