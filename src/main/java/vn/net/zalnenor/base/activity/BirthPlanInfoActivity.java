/*
 * Edits the single stored BirthPlan record in one of two modes, chosen by the EXTRA_IS_INFO extra:
 * the four personal fields, or the additional note. bindPlan fills that mode's inputs and shows
 * only its layout. The overridden onRightButtonClick writes back only that mode's fields, saves,
 * and goes back, where BirthPlanActivity's onResume recomputes its counts.
 */
package vn.net.zalnenor.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import app.util.FontManager;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.BirthPlan;
import vn.net.zalnenor.base.view.ClearableEditText;

public class BirthPlanInfoActivity extends BaseActivity {

	@BindView(R.id.lblTitle)
	TextView lblTitle;

	@BindView(R.id.lblRight)
	TextView lblRight;

	@BindView(R.id.llMain)
	LinearLayout llMain;

	@BindView(R.id.scrollviewMain)
	ScrollView scrollviewMain;

	@BindView(R.id.llMainAdditional)
	LinearLayout llMainAdditional;

	@BindView(R.id.inputName)
	ClearableEditText inputName;

	@BindView(R.id.inputPartner)
	ClearableEditText inputPartner;

	@BindView(R.id.inputDoctor)
	ClearableEditText inputDoctor;

	@BindView(R.id.inputHospital)
	ClearableEditText inputHospital;

	@BindView(R.id.inputAdditional)
	ClearableEditText inputAdditional;

	/**
	 * Stays true, which selects the personal-fields mode, when there are no extras or the extra is
	 * absent.
	 */
	boolean isInfo = true;

	private void setupListeners() {
		// Tapping the main layout's background hides the keyboard.
		llMain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard();
			}
		});
	}

	private void readIntent() {
		if (getIntent().getExtras() != null) {
			isInfo = getIntent().getBooleanExtra("EXTRA_IS_INFO", true);
		}
	}

	private void applyFonts() {
		FontManager.setFont(this, FontManager.MonoFont, lblTitle);
		FontManager.setFont(this, FontManager.FuturaExtended, lblRight);
		FontManager.applyFont(this, llMain, FontManager.MonoFont);
		FontManager.applyFont(this, llMainAdditional, FontManager.MonoFont);
	}

	private void bindPlan() {
		BirthPlan planInfo = DbQueries.findBirthPlan();
		if (isInfo) {
			setupHeader(R.drawable.btn_back, "TH\u00d4NG TIN C\u00c1 NH\u00c2N", "L\u01b0u");
			inputName.setText(planInfo.fullName);
			inputPartner.setText(planInfo.partnerName);
			inputDoctor.setText(planInfo.doctorName);
			inputHospital.setText(planInfo.hospitalName);
			scrollviewMain.setVisibility(View.VISIBLE);
			llMainAdditional.setVisibility(View.GONE);
		} else {
			setupHeader(R.drawable.btn_back, "CH\u00da \u00dd KH\u00c1C", "L\u01b0u");
			inputAdditional.setText(planInfo.additionalNote);
			scrollviewMain.setVisibility(View.GONE);
			llMainAdditional.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRightButtonClick() {
		// A fresh copy of the record is loaded, so the other mode's fields keep their stored
		// values when this one is saved.
		BirthPlan planInfo = DbQueries.findBirthPlan();
		if (isInfo) {
			planInfo.fullName = inputName.getText().toString();
			planInfo.partnerName = inputPartner.getText().toString();
			planInfo.doctorName = inputDoctor.getText().toString();
			planInfo.hospitalName = inputHospital.getText().toString();
		} else {
			planInfo.additionalNote = inputAdditional.getText().toString();
		}
		planInfo.save();
		onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_birth_plan_info);
		ButterKnife.bind(this);
		// This runs before bindPlan, because the mode decides the header, the inputs and which
		// layout is visible.
		readIntent();
		bindPlan();
		setupListeners();
		applyFonts();
		finishSetup();
	}

}
