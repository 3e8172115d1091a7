/*
 * Binds CalculateActivity's four view fields and routes clicks on the update view to
 * target.update(). unbind nulls the fields, detaches the click listener and drops the stored
 * button reference.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.CustomDatePicker;

public class CalculateActivity_ViewBinding implements Unbinder {
	private CalculateActivity target;

	/**
	 * Kept only so that unbind can remove the click listener.
	 */
	private View updateButton;

	public CalculateActivity_ViewBinding(CalculateActivity target, View source) {
		this.target = target;

		target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
		target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
		target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
		target.myDatePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'myDatePicker'",
				CustomDatePicker.class);

		View view;
		view = Utils.findRequiredView(source, R.id.update, "method 'update'");
		updateButton = view;
		// DebouncingOnClickListener ignores a click that arrives before the previous one has been
		// handled on the main thread, so a double tap opens only one dialog.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.update();
			}
		});
	}

	@Override
	public void unbind() {
		CalculateActivity target = this.target;
		// A second unbind throws, because target is null after the first.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lblTitle = null;
		target.result = null;
		target.llMain = null;
		target.myDatePicker = null;

		updateButton.setOnClickListener(null);
		updateButton = null;
	}
}
