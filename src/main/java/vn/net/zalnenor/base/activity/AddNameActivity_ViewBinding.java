/*
 * Connects AddNameActivity's five view fields to the views in its layout by id and clears them
 * again in unbind. A required view that is missing or has the wrong type makes the constructor
 * throw, with the field named in the message.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.ClearableEditText;

public class AddNameActivity_ViewBinding implements Unbinder {
  private AddNameActivity target;

  public AddNameActivity_ViewBinding(AddNameActivity target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblRight = Utils.findRequiredViewAsType(source, R.id.lblRight, "field 'lblRight'", TextView.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", ClearableEditText.class);
  }

  @Override
  public void unbind() {
    AddNameActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblRight = null;
    target.radio = null;
    target.llMain = null;
    target.inputName = null;
  }
}
