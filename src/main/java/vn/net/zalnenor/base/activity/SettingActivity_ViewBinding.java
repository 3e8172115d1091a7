/*
 * Binds nine views of SettingActivity's layout into its fields and later releases them. The
 * constructor looks up each one by id and throws if the id is missing or the view is not of the
 * expected type. A layout change that drops one of these ids therefore fails as soon as the screen
 * opens. No listeners are attached here; SettingActivity adds its own. unbind nulls the target
 * first, so a second call throws, then clears every field.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.ClearableEditText;
import vn.net.zalnenor.base.view.CustomDatePicker;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblRight = Utils.findRequiredViewAsType(source, R.id.lblRight, "field 'lblRight'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // The picker is cast to the app's CustomDatePicker, so the layout must use that class for this
    // id rather than a plain date picker.
    target.myDatePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'myDatePicker'", CustomDatePicker.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", ClearableEditText.class);
    target.cal = Utils.findRequiredViewAsType(source, R.id.cal, "field 'cal'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblRight = null;
    target.llMain = null;
    target.myDatePicker = null;
    target.inputName = null;
    target.cal = null;
    target.explain = null;
    target.save = null;
    target.radio = null;
  }
}
