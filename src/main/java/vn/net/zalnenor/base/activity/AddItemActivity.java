/*
 * Lets the user create a shopping item, or edit and delete an existing one, depending on the
 * Action passed in the intent. onCreate binds the views and then reads the EXTRA_ACTION and
 * EXTRA_TYPE extras, plus EXTRA_ITEM for UPDATE, before it builds the header and the type spinner,
 * because both of those read action and shopType. The spinner keeps typeId in step with the chosen
 * ShopTypes row. The right header button checks the name and writes a ShopItems row through save
 * before leaving the screen. The delete button is shown only for UPDATE and removes the stored row
 * after a confirmation dialog.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import adapter.SpinnerItem;
import adapter.TypeSpinnerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import db.query.DbQueries;

import java.util.ArrayList;
import java.util.List;

import app.util.FontManager;
import app.util.StringUtils;

import vn.net.zalnenor.base.dbmanager.model.ShopItems;
import vn.net.zalnenor.base.dbmanager.model.ShopTypes;
import vn.net.zalnenor.base.view.ClearableEditText;

public class AddItemActivity extends BaseActivity {
	@BindView(R.id.lblTitle) TextView lblTitle;
	@BindView(R.id.lblRight) TextView lblRight;
	@BindView(R.id.delete) TextView delete;
	@BindView(R.id.llMain) LinearLayout llMain;
	@BindView(R.id.inputName) ClearableEditText inputName;
	@BindView(R.id.inputSoluong) ClearableEditText inputSoluong;
	@BindView(R.id.inputTacdung) ClearableEditText inputTacdung;
	@BindView(R.id.spinner) Spinner spinner;
	ShopItems item;
	ShopTypes shopType;
	/**
	 * ADD builds a new ShopItems row. UPDATE loads the EXTRA_ITEM extra into the inputs and saves
	 * the changes back under that item's id.
	 */
	public enum Action {
		ADD, UPDATE
	};

	Action action;
	/**
	 * Id of the type chosen in the spinner. It is set in populateSpinner and by the selection
	 * listener, and is written into the item on save.
	 */
	int typeId;
	TypeSpinnerAdapter typeAdapter;

	private void setupListeners() {
		llMain.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				hideKeyboard();
			}
		});
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				// The adapter is told the position so it can mark the chosen row, and typeId then
				// follows the selection.
				typeAdapter.setSelectedPosition(position);
				typeId = typeAdapter.getItem(position).getId();
			}

			@Override public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});
	}

	private void initSpinner() {
		populateSpinner();
	}

	private void applyFonts() {
		FontManager.setFont(this, FontManager.MonoFont, lblTitle);
		FontManager.setFont(this, FontManager.FuturaExtended, lblRight);
		FontManager.setFont(this, FontManager.MonoFont, delete);
		FontManager.applyFont(this, llMain, FontManager.MonoFont);
	}

	private void readIntentExtras() {
		if (getIntent().getExtras() != null) {
			action = (Action) getIntent().getSerializableExtra("EXTRA_ACTION");
			shopType = (ShopTypes) getIntent().getSerializableExtra("EXTRA_TYPE");

			// For UPDATE, the inputs are filled from the passed item so the user edits its current
			// name, countItems and description.
			switch (action) {
				case ADD:
					break;
				case UPDATE:
					item = (ShopItems) getIntent().getSerializableExtra("EXTRA_ITEM");
					inputName.setText(item.name);
					inputSoluong.setText(item.countItems);
					inputTacdung.setText(item.description);
					break;
			}
		}

	}

	/**
	 * Builds spinner entries from every stored ShopTypes row and preselects shopType at position
	 * shopType.id - 1. This assumes listShopTypes returns the types ordered by id starting at 1;
	 * for example, a type with id 3 selects the third entry. typeId is set directly here because
	 * the selection listener is attached later in setupListeners, so a save made without touching
	 * the spinner still uses this type.
	 */
	private void populateSpinner() {
		List<SpinnerItem> names = new ArrayList<>();

		List<ShopTypes> types = DbQueries.listShopTypes();
		for (ShopTypes type : types) {
			names.add(new SpinnerItem(type.id, type.name));
		}

		typeAdapter = new TypeSpinnerAdapter(this, names);
		spinner.setAdapter(typeAdapter);
		spinner.setSelection(shopType.id - 1);
		typeId = typeAdapter.getItem(shopType.id - 1).getId();
	}

	private void setupHeader() {
		// The base header is first set with the ADD texts, and the switch below then overrides the
		// title, the button text and the delete visibility for the actual action.
		super.setupHeader(R.drawable.btn_close, "THÊM ĐỒ DÙNG", "Thêm");


		switch (action) {
			case ADD:
				lblRight.setText("Thêm");
				lblTitle.setText("THÊM ĐỒ DÙNG");
				delete.setVisibility(View.GONE);
				break;
			case UPDATE:
				lblRight.setText("Lưu");
				lblTitle.setText("SỬA ĐỒ DÙNG");
				delete.setVisibility(View.VISIBLE);
				break;
		}
	}

	@OnClick(R.id.delete) public void setDelete() {
		showDeleteConfirmDialog();
	}

	@Override public void onLeftButtonClick() {
		onBackPressed();
	}

	@Override public void onRightButtonClick() {
		// An empty name shows an error and keeps the screen open without saving anything.
		if (StringUtils.isEmpty(inputName.getText().toString())) {
			showMessage("Lỗi!", "Vui lòng nhập tên đồ dùng.");
		}
		else {
			switch (action) {
				case ADD:
					ShopItems _item = new ShopItems();
					_item.id = null;
					_item.name = inputName.getText().toString();
					// A new item starts with toBuy and gotIt at 0 and is stored under the
					// spinner's current typeId.
					_item.toBuy = 0;
					_item.gotIt = 0;
					_item.isCustom = 1;
					_item.type = typeId;
					_item.countItems = inputSoluong.getText().toString();
					_item.description = inputTacdung.getText().toString();
					_item.save();
					break;
				case UPDATE:
					// The row is reloaded by id instead of saving the deserialized extra, so
					// only these four fields change and the other stored columns keep their
					// values.
					ShopItems shopItemDb = DbQueries.findShopItem(item.id);
					shopItemDb.name = inputName.getText().toString();
					shopItemDb.countItems = inputSoluong.getText().toString();
					shopItemDb.description = inputTacdung.getText().toString();
					shopItemDb.type = typeId;
					shopItemDb.save();
					break;
			}

			// The screen closes only after a save for either action.
			onBackPressed();
		}
	}

	/**
	 * Asks for confirmation, then deletes the item and closes the screen.
	 */
	protected void showDeleteConfirmDialog() {
		final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
		// The dialog can't be dismissed by touching outside it or by pressing Back, so the user
		// has to pick one of the two buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.layout_dialog_close_confirm);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

		TextView dialogLoingoTitle = dialog.findViewById(R.id.dialogLoingoTitle);
		FontManager.setFont(this, FontManager.MonoFont, dialogLoingoTitle);
		dialogLoingoTitle.setText("Xác nhận?");

		TextView dialogTxt = dialog.findViewById(R.id.dialogTxt);
		FontManager.setFont(this, FontManager.MonoFont, dialogTxt);
		dialogTxt.setText("Bạn có muốn xóa đồ dùng này?");

		TextView dialogBtnYes = dialog.findViewById(R.id.dialogBtnCloseApp);
		FontManager.setFont(this, FontManager.MonoFont, dialogBtnYes);
		dialogBtnYes.setText("Xóa");

		TextView dialogBtnCancel = dialog.findViewById(R.id.dialogBtnDonotCloseApp);
		FontManager.setFont(this, FontManager.MonoFont, dialogBtnCancel);
		dialogBtnCancel.setText("Hủy");

		dialog.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

				// The row is looked up again by id and deleted, and then the screen closes.
				DbQueries.findShopItem(item.id).delete();
				onBackPressed();
			}
		});

		dialog.findViewById(R.id.dialogBtnDonotCloseApp).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_item);
		ButterKnife.bind(this);

		readIntentExtras();
		setupHeader();
		initSpinner();
		setupListeners();
		applyFonts();
		// finishSetup runs last, after the views are bound, filled and given their fonts.
		finishSetup();
	}
}
