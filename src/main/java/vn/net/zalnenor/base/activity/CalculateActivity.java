/*
 * Computes a due date 280 days after the date picked on the date picker and, once the user
 * confirms, stores it in the Today record. The picker starts at the current date, and every change
 * rewrites the result label through formattedDueDate. The update button opens a modal confirm
 * dialog; confirming saves the date, cancels and then schedules alarms, and returns to
 * TodayActivity.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import java.util.Calendar;

import net.simonvt.datepicker.DatePicker;

import app.util.DateUtils;
import app.util.FontManager;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.Today;
import vn.net.zalnenor.base.utility.alarm.AlarmManagerHelper;
import vn.net.zalnenor.base.view.CustomDatePicker;

public class CalculateActivity extends BaseActivity {

	@BindView(R.id.lblTitle)
	TextView lblTitle;

	@BindView(R.id.datePicker)
	CustomDatePicker myDatePicker;
	
	@BindView(R.id.result)
	TextView result;
	
	@BindView(R.id.llMain)
	LinearLayout llMain;
	
	/**
	 * Only seeds the picker's starting year, month and day; later calculations create their own
	 * Calendar instances.
	 */
	private Calendar calendar = Calendar.getInstance();
	
	private void setupDatePicker() {
		// Stops the picker's child views from taking focus, so their text fields cannot be typed
		// into.
		myDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		myDatePicker.setCalendarViewShown(false);

		myDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
				new DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(net.simonvt.datepicker.DatePicker view, int year, int monthOfYear,
							int dayOfMonth) {
						result.setText(String.format("NG\u00c0Y D\u1ef0 SINH: %s",
								formattedDueDate()));
					}
				});
		
		// The listener fires only on changes, so the initial label is set here.
		result.setText(String.format("NG\u00c0Y D\u1ef0 SINH: %s", formattedDueDate()));
	}

	private void noop() {
	}

	/**
	 * The due date shown for the picked date: 280 days after it, the value that update() stores.
	 */
	private String formattedDueDate() {
		Calendar calendar = Calendar.getInstance();
		// set keeps the current time of day, which does not affect the formatted date. add(DATE,
		// 280) rolls over month and year ends, so a date picked late in a year gives a date in the
		// next year.
		calendar.set(myDatePicker.getYear(), myDatePicker.getMonth(), myDatePicker.getDayOfMonth());
		calendar.add(Calendar.DATE, 280);
		return DateUtils.formatDate(calendar.getTime(), "dd/MM/yyyy");
	}
	
	@OnClick(R.id.update)
	public void update() {
		Dialog dialog = new Dialog(CalculateActivity.this, R.style.FullHeightDialog);
		// Neither Back nor an outside tap closes the dialog, so only its two buttons can.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.layout_dialog_close_confirm);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		TextView dialogLoingoTitle = dialog.findViewById(R.id.dialogLoingoTitle);
		FontManager.setFont(this, FontManager.MonoFont, dialogLoingoTitle);
		dialogLoingoTitle.setText("Ng\u00e0y D\u1ef1 Sinh");
		
		TextView dialogTxt = dialog.findViewById(R.id.dialogTxt);
		FontManager.setFont(this, FontManager.MonoFont, dialogTxt);
		dialogTxt.setText(String.format(
				"B\u1ea1n ch\u1eafc ch\u1eafn mu\u1ed1n c\u1eadp nh\u1eadt ng\u00e0y d\u1ef1 sinh l\u00e0:\n %s?",
				formattedDueDate()));

		TextView dialogBtnDonotCloseApp = dialog.findViewById(R.id.dialogBtnDonotCloseApp);
		FontManager.setFont(this, FontManager.MonoFont, dialogBtnDonotCloseApp);
		dialogBtnDonotCloseApp.setText("Kh\u00f4ng");

		TextView dialogBtnCloseApp = dialog.findViewById(R.id.dialogBtnCloseApp);
		FontManager.setFont(this, FontManager.MonoFont, dialogBtnCloseApp);
		dialogBtnCloseApp.setText("C\u1eadp nh\u1eadt");
		dialogBtnCloseApp.setTypeface(null, Typeface.BOLD);

		dialog.findViewById(R.id.dialogBtnDonotCloseApp).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
				// Repeats formattedDueDate's calculation, then clears the time fields so the
				// stored value is midnight on the due date.
				Calendar calendar = Calendar.getInstance();
				calendar.set(myDatePicker.getYear(), myDatePicker.getMonth(), myDatePicker.getDayOfMonth());
				
				calendar.add(Calendar.DATE, 280);
				calendar.set(Calendar.HOUR_OF_DAY, 0);
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
				calendar.set(Calendar.MILLISECOND, 0);
				
				Today today = DbQueries.findToday();
				today.status = 1;
				today.dueDate = DateUtils.formatDateTime(calendar.getTime());
				today.save();
				
				// The alarm helpers are called only after today.save(), and cancel runs before
				// schedule.
				AlarmManagerHelper.cancelAlarms(CalculateActivity.this);
				AlarmManagerHelper.scheduleAllAlarms(CalculateActivity.this);
				
				Intent intent = new Intent(CalculateActivity.this, TodayActivity.class);
	            // CLEAR_TOP removes any activities above an existing TodayActivity in the task,
	            // and finish() closes this screen so Back cannot return to it.
	            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            CalculateActivity.this.startActivity(intent);
	            finish();
			}
		});

		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculate);
		ButterKnife.bind(this);
		
		setupDatePicker();
		setupToolbar();
		noop();
		applyFonts();
		finishSetup();
	}
	
	private void applyFonts() {
		FontManager.setFont(this, FontManager.MonoFont, lblTitle);
		FontManager.applyFont(this, llMain, FontManager.MonoFont);
	}

	private void setupToolbar() {
		setupHeader(R.drawable.btn_back, "T\u00cdNH NG\u00c0Y D\u1ef0 SINH", 0);
	}
}
