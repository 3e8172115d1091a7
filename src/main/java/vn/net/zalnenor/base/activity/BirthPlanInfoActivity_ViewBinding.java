/*
 * Assigns the ten bound fields of BirthPlanInfoActivity from views found by id in the inflated
 * layout, and sets them all back to null on unbind. Each lookup goes through
 * findRequiredViewAsType, which throws when the id is absent or the view is not of the requested
 * class, with the quoted field description in the message. A layout missing either mode's views
 * therefore fails at bind time, not on first use.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.ClearableEditText;

public class BirthPlanInfoActivity_ViewBinding implements Unbinder {
	private BirthPlanInfoActivity target;

	public BirthPlanInfoActivity_ViewBinding(BirthPlanInfoActivity target, View source) {
		this.target = target;

		target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
		target.lblRight = Utils.findRequiredViewAsType(source, R.id.lblRight, "field 'lblRight'", TextView.class);
		target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
		// bindPlan switches between scrollviewMain and llMainAdditional, so both must exist in the
		// layout even though only one is shown at a time.
		target.scrollviewMain = Utils.findRequiredViewAsType(source, R.id.scrollviewMain, "field 'scrollviewMain'",
				ScrollView.class);
		target.llMainAdditional = Utils.findRequiredViewAsType(source, R.id.llMainAdditional, "field 'llMainAdditional'",
				LinearLayout.class);
		target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'",
				ClearableEditText.class);
		target.inputPartner = Utils.findRequiredViewAsType(source, R.id.inputPartner, "field 'inputPartner'",
				ClearableEditText.class);
		target.inputDoctor = Utils.findRequiredViewAsType(source, R.id.inputDoctor, "field 'inputDoctor'",
				ClearableEditText.class);
		target.inputHospital = Utils.findRequiredViewAsType(source, R.id.inputHospital, "field 'inputHospital'",
				ClearableEditText.class);
		target.inputAdditional = Utils.findRequiredViewAsType(source, R.id.inputAdditional, "field 'inputAdditional'",
				ClearableEditText.class);
	}

	@Override
	public void unbind() {
		BirthPlanInfoActivity target = this.target;
		// A second unbind throws, because target was already set to null.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lblTitle = null;
		target.lblRight = null;
		target.llMain = null;
		target.scrollviewMain = null;
		target.llMainAdditional = null;
		target.inputName = null;
		target.inputPartner = null;
		target.inputDoctor = null;
		target.inputHospital = null;
		target.inputAdditional = null;
	}
}
