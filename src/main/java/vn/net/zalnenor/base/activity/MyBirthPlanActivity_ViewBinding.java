/*
 * Connects MyPhotoActivity's birth plan counterpart: the constructor looks up the title TextView
 * and the WebView in the inflated layout and stores them in the activity's fields. unbind clears
 * them again. A second unbind throws because target is set to null the first time.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class MyBirthPlanActivity_ViewBinding implements Unbinder {
  private MyBirthPlanActivity target;

  public MyBirthPlanActivity_ViewBinding(MyBirthPlanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a broken
    // layout fails at bind time.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    MyBirthPlanActivity target = this.target;
    // Setting target to null below makes unbind one-shot; a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.webView = null;
  }
}
