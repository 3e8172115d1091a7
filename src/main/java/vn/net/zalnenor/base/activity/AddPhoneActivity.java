/*
 * Lets the user add a new phone entry, or edit or delete an existing one, with a name, a number
 * and a type chosen from a spinner. onCreate reads the action extra first because the header
 * texts, the spinner's starting selection and the delete button's visibility all switch on it. The
 * spinner listener keeps typeId in step with the chosen row. The right header button checks both
 * text fields, then either inserts a fresh Phones row for ADD or reloads the stored row by id and
 * overwrites it for UPDATE. Deleting goes through a confirmation dialog, and each path that writes
 * then closes the screen with onBackPressed.
 */
package vn.net.zalnenor.base.activity;

import adapter.SpinnerItem;
import adapter.TypeSpinnerAdapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import db.query.DbQueries;

import java.util.ArrayList;
import java.util.List;

import app.util.FontManager;
import app.util.StringUtils;

import vn.net.zalnenor.base.dbmanager.model.PhoneTypes;
import vn.net.zalnenor.base.dbmanager.model.Phones;
import vn.net.zalnenor.base.view.ClearableEditText;

public class AddPhoneActivity extends BaseActivity {
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.inputName)
    ClearableEditText inputName;
    @BindView(R.id.inputPhone)
    ClearableEditText inputPhone;
    @BindView(R.id.lblRight)
    TextView lblRight;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.spinner)
    Spinner spinner;
    /**
     * Set only from the EXTRA_ACTION extra. setupTexts, loadPhoneTypes and onRightButtonClick all
     * switch on it, so it must be read before any of them run.
     */
    PhoneAction action;
    /**
     * Filled only in UPDATE mode. It supplies the prefilled text, the starting spinner position
     * and the id used to reload the row for saving or deleting.
     */
    Phones phone;
    /**
     * Id of the currently selected phone type, taken from the adapter item rather than the row
     * position, so a save stores the type's id.
     */
    int typeId;
    TypeSpinnerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_phone);
        ButterKnife.bind(this);

        // Order matters: setupTexts and initSpinner both switch on the action read here, and
        // UPDATE needs phone before the spinner is built. setupListeners runs after initSpinner,
        // so the first typeId is set directly in loadPhoneTypes rather than by the listener.
        readIntentExtras();
        setupTexts();
        initSpinner();
        setupListeners();
        applyFonts();
        finishSetup();
    }

    private void setupListeners() {
        // Tapping empty space in the main layout dismisses the soft keyboard.
        llMain.setOnClickListener(v -> {
            hideKeyboard();
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Marks the row in the adapter so it can draw the selection, then records that
                // row's type id for the next save.
                adapter.setSelectedPosition(position);
                typeId = adapter.getItem(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initSpinner() {
        loadPhoneTypes();
    }

    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.FuturaExtended, lblRight);
        FontManager.setFont(this, FontManager.MonoFont, delete);
        FontManager.applyFont(this, llMain, FontManager.MonoFont);
    }

    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            // The extra is cast back to the PhoneAction enum. In UPDATE mode the Phones extra
            // fills both input fields before the spinner is built.
            action = (PhoneAction) getIntent().getSerializableExtra("EXTRA_ACTION");
            switch (action) {
                case ADD:
                    break;
                case UPDATE:
                    phone = (Phones) getIntent().getSerializableExtra("EXTRA_ITEM");
                    inputName.setText(phone.name);
                    inputPhone.setText(phone.number);
                    break;
            }
        }
    }

    /**
     * Builds one spinner row per stored phone type, keeping each type's id and name in the order
     * DbQueries returns them.
     */
    private void loadPhoneTypes() {
        List<SpinnerItem> list = new ArrayList<>();
        List<PhoneTypes> phoneTypes = DbQueries.listPhoneTypes();

        for (PhoneTypes type : phoneTypes) {
            list.add(new SpinnerItem(type.id, type.name));
        }
        adapter = new TypeSpinnerAdapter(this, list);
        spinner.setAdapter(adapter);

        switch (action) {
            case ADD:
                // ADD starts on the first listed type, so at least one phone type must exist for
                // getItem(0) to return a row.
                spinner.setSelection(0);
                typeId = adapter.getItem(0).getId();
                break;
            case UPDATE:
                // Spinner position is derived from the type id as type - 1, so type 3 selects
                // position 2.
                spinner.setSelection(phone.type - 1);
                typeId = adapter.getItem(phone.type - 1).getId();
                break;
        }
    }

    private void setupTexts() {
        // setupHeader gets the add texts. The switch below then sets the title and right label
        // directly, which in UPDATE mode replaces them with the update texts.
        setupHeader(R.drawable.btn_close, "THÊM SĐT", "Thêm");
        switch (action) {
            case ADD:
                lblRight.setText("Thêm");
                lblTitle.setText("THÊM SĐT");
                // Delete is hidden for ADD because no stored row exists yet to remove.
                delete.setVisibility(View.GONE);
                break;
            case UPDATE:
                lblRight.setText("Lưu");
                lblTitle.setText("CẬP NHẬT SĐT");
                delete.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onLeftButtonClick() {
        onBackPressed();
    }

    @Override
    public void onRightButtonClick() {
        // Both fields must be non-empty. The first empty one shows an error, nothing is saved, and
        // the screen stays open.
        if (StringUtils.isEmpty(inputName.getText().toString())) {
            showMessage("Lỗi!", "Tên không được để trống.");
            return;
        }
        if (StringUtils.isEmpty(inputPhone.getText().toString())) {
            showMessage("Lỗi!", "Số điện thoại không được để trống.");
            return;
        }
        switch (action) {
            case ADD:
                Phones insert_phone = new Phones();
                insert_phone.id = null;
                insert_phone.name = inputName.getText().toString();
                insert_phone.number = inputPhone.getText().toString();
                insert_phone.type = typeId;
                insert_phone.save();
                break;
            case UPDATE:
                // Fetches the stored row again by id and edits that row, instead of saving the
                // deserialized phone extra.
                Phones update_phone = DbQueries.findPhone(phone.id);
                update_phone.name = inputName.getText().toString();
                update_phone.number = inputPhone.getText().toString();
                update_phone.type = typeId;
                update_phone.save();
                break;
        }
        // Closes the screen after the write in either mode.
        onBackPressed();
    }

    @OnClick({R.id.delete})
    public void setDelete() {
        showDeleteConfirmDialog();
    }

    /**
     * Asks for confirmation before deleting. Neither back nor an outside tap dismisses the dialog,
     * so the user must press one of its two buttons.
     */
    protected void showDeleteConfirmDialog() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_close_confirm);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogLoingoTitle));
        ((TextView) dialog.findViewById(R.id.dialogLoingoTitle)).setText("Xác nhận?");

        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogTxt));
        ((TextView) dialog.findViewById(R.id.dialogTxt)).setText("Bạn có muốn xóa số điện thoại này?");

        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogBtnDonotCloseApp));
        ((TextView) dialog.findViewById(R.id.dialogBtnCloseApp)).setText("Xóa");

        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogBtnCloseApp));
        ((TextView) dialog.findViewById(R.id.dialogBtnDonotCloseApp)).setText("Không");

        // Confirming dismisses the dialog, reloads the row by id, deletes it and closes the
        // screen. This button can only be reached in UPDATE mode, because delete is hidden for
        // ADD.
        dialog.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Phones delete_phone = DbQueries.findPhone(phone.id);
                delete_phone.delete();
                onBackPressed();
            }
        });

        // Cancelling only closes the dialog and leaves both the entry and the screen as they were.
        dialog.findViewById(R.id.dialogBtnDonotCloseApp).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Screen mode, passed in through the EXTRA_ACTION intent extra.
     */
    public enum PhoneAction {
        ADD, UPDATE
    }
}
