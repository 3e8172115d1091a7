/*
 * Adds a baby name typed by the user to the favourites as a stored Names row. The gender radio
 * group starts from the EXTRA_IS_BOY extra, defaulting to boy, and keeps isBoy in step with the
 * checked button. The right header button saves the name with that gender and closes the screen.
 */
package vn.net.zalnenor.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import app.util.FontManager;
import app.util.StringUtils;

import vn.net.zalnenor.base.dbmanager.model.Names;
import vn.net.zalnenor.base.view.ClearableEditText;

public class AddNameActivity extends BaseActivity {
	@BindView(R.id.lblTitle) TextView lblTitle;
	@BindView(R.id.lblRight) TextView lblRight;
	@BindView(R.id.llMain) LinearLayout llMain;
	@BindView(R.id.inputName) ClearableEditText inputName;
	@BindView(R.id.radio) RadioGroup radio;
	/**
	 * Chosen gender; it stays boy when no extra is given.
	 */
	boolean isBoy = true;

	private void setupListeners() {
		radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override public void onCheckedChanged(RadioGroup radioGroup, int res) {
				switch (res) {
					case R.id.radio1:
						isBoy = true;
						break;
					case R.id.radio2:
						isBoy = false;
						break;
				}
			}
		});
		llMain.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				hideKeyboard();
			}
		});
	}

	private void restoreGender() {
		if (getIntent().getExtras() != null) {
			isBoy = getIntent().getBooleanExtra("EXTRA_IS_BOY", true);
		}

		// setupListeners runs after this method in onCreate, so this check only sets the initial
		// button, and isBoy already holds the matching value.
		if (isBoy) {
			radio.check(R.id.radio1);
		}
		else {
			radio.check(R.id.radio2);
		}
	}

	private void applyFonts() {
		FontManager.setFont(this, FontManager.MonoFont, lblTitle);
		FontManager.setFont(this, FontManager.FuturaExtended, lblRight);
		FontManager.applyFont(this, llMain, FontManager.MonoFont);
	}

	private void setupHeader() {
		super.setupHeader(R.drawable.btn_close, "THÊM MỚI TÊN", "Thêm");
	}

	@Override public void onLeftButtonClick() {
		onBackPressed();
	}

	@Override public void onRightButtonClick() {
		// An empty name shows an error and nothing is saved.
		if (StringUtils.isEmpty(inputName.getText().toString())) {
			showMessage("Lỗi!", "Tên em bé không được để trống.");
		}
		else {
			Names n = new Names();
			n.isFavourite = 1;
			n.name = inputName.getText().toString();
			// 0 for a boy, 1 for a girl
			n.gender = (isBoy) ? 0 : 1;
			n.id = null;
			n.lang = "favorite";
			n.save();
			onBackPressed();
		}
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_name);
		ButterKnife.bind(this);

		restoreGender();
		setupHeader();
		setupListeners();
		applyFonts();
		finishSetup();
	}
}
