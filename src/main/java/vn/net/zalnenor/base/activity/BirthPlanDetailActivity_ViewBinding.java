/*
 * Fills BirthPlanDetailActivity's title and list fields by id and throws if either view is missing
 * or of another type. On unbind, both fields are nulled, and a second unbind throws
 * IllegalStateException.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class BirthPlanDetailActivity_ViewBinding implements Unbinder {
	private BirthPlanDetailActivity target;

	public BirthPlanDetailActivity_ViewBinding(BirthPlanDetailActivity target, View source) {
		this.target = target;

		target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
	}

	@Override
	public void unbind() {
		BirthPlanDetailActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lblTitle = null;
		target.listView = null;
	}
}
