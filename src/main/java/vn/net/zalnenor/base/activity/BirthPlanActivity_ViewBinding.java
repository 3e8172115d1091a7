/*
 * Assigns BirthPlanActivity's three bound view fields from the inflated layout and clears them on
 * unbind. Each lookup throws if its id is missing or the view has the wrong type, and the message
 * names the field.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.ViewCustom;

public class BirthPlanActivity_ViewBinding implements Unbinder {
	private BirthPlanActivity target;

	public BirthPlanActivity_ViewBinding(BirthPlanActivity target, View source) {
		this.target = target;

		target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewCustom.class);
	}

	@Override
	public void unbind() {
		BirthPlanActivity target = this.target;
		// A second unbind fails here, because the first one set target to null.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lblTitle = null;
		target.listView = null;
		target.banner = null;
	}
}
