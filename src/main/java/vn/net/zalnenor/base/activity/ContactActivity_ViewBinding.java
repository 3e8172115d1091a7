/*
 * Fills each ContactActivity view field with a view looked up by id in the source view, and wires
 * the submit button's click to the btnSubmit method. unbind reverses this once by nulling the
 * fields and removing the listener.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View viewBtnSubmit;

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.inputContent = Utils.findRequiredViewAsType(source, R.id.inputContent, "field 'inputContent'", EditText.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", EditText.class);
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.inputPhone, "field 'inputPhone'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'inputEmail'", EditText.class);
    // One lookup serves both the btnSubmit field and the click handler. The view is then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    // The raw view is kept so that unbind can still detach its listener after target's fields have
    // been cleared.
    viewBtnSubmit = view;
    // The debouncing listener calls btnSubmit only for a click that is not a rapid repeat, which
    // helps against double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmit();
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    ContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.inputContent = null;
    target.inputName = null;
    target.inputPhone = null;
    target.inputEmail = null;
    target.btnSubmit = null;
    target.loading = null;

    // The listener is removed so the button no longer holds a reference to the activity after
    // unbinding.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
