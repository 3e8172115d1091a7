/*
 * Assigns BabyIndexActivity's two view fields from an inflated source view and clears them again
 * on unbind.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class BabyIndexActivity_ViewBinding implements Unbinder {
  private BabyIndexActivity target;

  public BabyIndexActivity_ViewBinding(BabyIndexActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or is of another type,
    // naming the field in the message.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.llContener = Utils.findRequiredViewAsType(source, R.id.llContener, "field 'llContener'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BabyIndexActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.llContener = null;
  }
}
