/*
 * Assigns TmpActivity's two text views from the inflated view tree, and later clears them so the
 * activity's fields stop holding views.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class TmpActivity_ViewBinding implements Unbinder {
  private TmpActivity target;

  public TmpActivity_ViewBinding(TmpActivity target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.textviewDes = Utils.findRequiredViewAsType(source, R.id.textviewDes, "field 'textviewDes'", TextView.class);
  }

  @Override
  public void unbind() {
    TmpActivity target = this.target;
    // A second unbind call fails fast, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.textviewDes = null;
  }
}
