/*
 * Binds eight views of SettingBabyActivity's layout into its fields and later releases them. Each
 * lookup throws when the id is missing or the view has another type, so all eight ids, including
 * txt_born_day, must exist in the layout. No click handlers are attached here; the activity sets
 * its own. unbind clears target first, so a repeated call throws, then nulls every field.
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

public class SettingBabyActivity_ViewBinding implements Unbinder {
  private SettingBabyActivity target;

  public SettingBabyActivity_ViewBinding(SettingBabyActivity target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblRight = Utils.findRequiredViewAsType(source, R.id.lblRight, "field 'lblRight'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    // The date picker and name field are cast to the app's own CustomDatePicker and
    // ClearableEditText classes, so the layout must declare those types.
    target.myDatePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'myDatePicker'", CustomDatePicker.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", ClearableEditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", Button.class);
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
    target.txt_born_day = Utils.findRequiredViewAsType(source, R.id.txt_born_day, "field 'txt_born_day'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingBabyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblRight = null;
    target.llMain = null;
    target.myDatePicker = null;
    target.inputName = null;
    target.save = null;
    target.radio = null;
    target.txt_born_day = null;
  }
}
