/*
 * Connects AddItemActivity's view fields to the views in its layout, wires clicks on the delete
 * view to setDelete, and releases all of them in unbind. Each lookup throws an exception naming
 * the field if a required id is missing or has the wrong type.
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

public class AddItemActivity_ViewBinding implements Unbinder {
  private AddItemActivity target;

  private View deleteView;

  public AddItemActivity_ViewBinding(final AddItemActivity target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblRight = Utils.findRequiredViewAsType(source, R.id.lblRight, "field 'lblRight'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'setDelete'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    // The delete view is kept so that unbind can remove its click listener.
    deleteView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap doesn't open two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDelete();
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", ClearableEditText.class);
    target.inputSoluong = Utils.findRequiredViewAsType(source, R.id.inputSoluong, "field 'inputSoluong'", ClearableEditText.class);
    target.inputTacdung = Utils.findRequiredViewAsType(source, R.id.inputTacdung, "field 'inputTacdung'", ClearableEditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    AddItemActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblRight = null;
    target.delete = null;
    target.llMain = null;
    target.inputName = null;
    target.inputSoluong = null;
    target.inputTacdung = null;
    target.spinner = null;

    // Removing the listener drops its reference to the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
