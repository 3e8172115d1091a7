/*
 * Connects AddPhoneActivity's view fields to their views under the given layout root and routes
 * taps on the delete view to setDelete; unbind undoes all of this. Each lookup is required, and
 * the delete view is kept in a field so unbind can remove its click listener.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.ClearableEditText;

public class AddPhoneActivity_ViewBinding implements Unbinder {
  private AddPhoneActivity target;

  private View viewDelete;

  public AddPhoneActivity_ViewBinding(final AddPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblRight = Utils.findRequiredViewAsType(source, R.id.lblRight, "field 'lblRight'", TextView.class);
    // One lookup serves both the delete field and the click handler. The debouncing listener drops
    // rapid repeat taps before they reach setDelete.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'setDelete'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDelete();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", ClearableEditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", ClearableEditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    AddPhoneActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblRight = null;
    target.delete = null;
    target.llMain = null;
    target.inputName = null;
    target.inputPhone = null;
    target.spinner = null;

    // Removing the listener stops a later tap on the view from calling back into the activity
    // after unbinding.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
