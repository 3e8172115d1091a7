/*
 * ButterKnife view binding for HoroscopeDetailActivity: the constructor looks up lblTitle and
 * webView in the source view and stores them in the activity's fields, and unbind clears those
 * fields.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class HoroscopeDetailActivity_ViewBinding implements Unbinder {
  private HoroscopeDetailActivity target;

  public HoroscopeDetailActivity_ViewBinding(HoroscopeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description if the id is absent or the
    // view is of another type.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HoroscopeDetailActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.webView = null;
  }
}
