/*
 * Lets the user choose any of eight categories of personal data and erase them after a
 * confirmation. Each checkbox click checks all eight boxes and makes the reset row clickable only
 * when at least one is checked; the row starts not clickable. Tapping the row opens a dialog that
 * only its buttons can close, and Delete runs each selected reset in checkbox order, then shows a
 * result dialog whose OK button also leaves the screen. Each reset either runs ActiveAndroid
 * delete and update queries on a table or blanks the fields of one row fetched through DbQueries
 * and saves it.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Update;
import com.h2team.android.camnangbabau.R;

import app.util.FontManager;
import app.util.PurchaseManager;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.BirthPlan;
import vn.net.zalnenor.base.dbmanager.model.BirthPlanA;
import vn.net.zalnenor.base.dbmanager.model.DailyData;
import vn.net.zalnenor.base.dbmanager.model.Names;
import vn.net.zalnenor.base.dbmanager.model.Phones;
import vn.net.zalnenor.base.dbmanager.model.Photos;
import vn.net.zalnenor.base.dbmanager.model.ShopItems;
import vn.net.zalnenor.base.dbmanager.model.Today;
import vn.net.zalnenor.base.utility.alarm.AlarmManagerHelper;

public class ResetAppActivity extends BaseActivity {

    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.doReset)
    LinearLayout doReset;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.checkbox5)
    CheckBox checkbox5;
    @BindView(R.id.checkbox6)
    CheckBox checkbox6;
    @BindView(R.id.checkbox7)
    CheckBox checkbox7;
    @BindView(R.id.checkbox8)
    CheckBox checkbox8;
    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.applyFont(this, main, FontManager.MonoFont);
    }

    private void setupToolbar() {
        setupHeader(R.drawable.btn_close, "RESET ỨNG DỤNG", 0);
        // Keeps the reset row inert until checkbox() finds a checked box. This runs after
        // ButterKnife has attached the row's click listener, which had made the row clickable.
        doReset.setClickable(false);
    }

    /**
     * Resets run in checkbox order and do not depend on one another, so any combination works; the
     * message appears once all of them have returned.
     */
    private void resetSelected() {
        if (checkbox1.isChecked()) {
            resetToday();
        }
        if (checkbox2.isChecked()) {
            resetFavorites();
        }
        if (checkbox3.isChecked()) {
            resetBirthPlan();
        }
        if (checkbox4.isChecked()) {
            resetPhones();
        }
        if (checkbox5.isChecked()) {
            resetShopItems();
        }
        if (checkbox6.isChecked()) {
            resetPhotos();
        }
        if (checkbox7.isChecked()) {
            resetDailyData();
        }
        if (checkbox8.isChecked()) {
            resetPreferences();
        }
        showMessage("Success!", "Reset content successfully. All your personal date and settings related to the selected functions are deleted.");
    }

    private void resetFavorites() {
        // Removes rows stored with lang "favorite" and clears the favourite flag on every name
        // still in the table.
        new Delete().from(Names.class).where("lang = ?","favorite").execute();
        new Update(Names.class).set("is_favourite = 0").execute();
    }

    private void resetPreferences() {
        // Baby name and birthday are stored through PurchaseManager; clearing sets them to empty
        // strings.
        PurchaseManager.getInstance(this).setBabyName("");
        PurchaseManager.getInstance(this).setBirthday("");
    }

    private void resetBirthPlan() {
        // Every birth plan item goes back to status 0, then the single plan record has its
        // free-text fields blanked and is saved.
        new Update(BirthPlanA.class).set("status = 0").execute();
        BirthPlan bp = DbQueries.findBirthPlan();
        bp.hospitalName = "";
        bp.doctorName = "";
        bp.partnerName = "";
        bp.additionalNote = "";
        bp.fullName = "";
        bp.save();
    }

    private void resetToday() {
        // Scheduled alarms are cancelled and the pregnancy profile (due date, name, gender) is
        // cleared.
        AlarmManagerHelper.cancelAlarms(this);
        Today today = DbQueries.findToday();
        today.status = 0;
        today.name = "";
        today.dueDate = "";
        today.gender = 0;
        today.save();
    }

    private void resetPhotos() {
        // Deletes every row of the table, with no filter; resetDailyData and resetPhones do the
        // same for their tables.
        new Delete().from(Photos.class).execute();
    }

    private void resetDailyData() {
        new Delete().from(DailyData.class).execute();
    }

    private void resetPhones() {
        new Delete().from(Phones.class).execute();
    }

    // Removes the items the user added and clears the marks on the built-in ones.
    private void resetShopItems() {
        new Delete().from(ShopItems.class).where("is_custom = 1").execute();
        new Update(ShopItems.class).set("to_buy = 0, got_it = 0").execute();
    }

    @Override
    public void onLeftButtonClick() {
        // The left header button, a close icon on this screen, acts as back.
        onBackPressed();
    }

    @OnClick({R.id.checkbox1, R.id.checkbox2, R.id.checkbox3, R.id.checkbox4, R.id.checkbox5, R.id.checkbox6, R.id.checkbox7, R.id.checkbox8})
    public void checkbox() {
        // Runs after the clicked box has already toggled, so these checks see its new state.
        // Example: with only checkbox3 checked, unchecking it makes all eight false, so the row is
        // made not clickable and dimmed to half opacity.
        if (!checkbox1.isChecked() &&
                !checkbox2.isChecked() &&
                !checkbox3.isChecked() &&
                !checkbox4.isChecked() &&
                !checkbox5.isChecked() &&
                !checkbox6.isChecked() &&
                !checkbox7.isChecked() &&
                !checkbox8.isChecked()
                ) {
            doReset.setClickable(false);
            doReset.setAlpha(0.5f);
        } else {
            doReset.setClickable(true);
            doReset.setAlpha(1);
        }
    }
    @OnClick(R.id.doReset)
    public void doReset() {
        showResetConfirm();
    }
    protected void showResetConfirm() {
        // Back presses and outside taps cannot close this dialog, so the user must choose Delete
        // or Cancel.
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Reuses the close-app confirmation layout: its close button becomes Delete and its
        // keep-open button becomes Cancel.
        dialog.setContentView(R.layout.layout_dialog_close_confirm);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        FontManager.setFont(this, FontManager.MonoFont, dialog.findViewById(R.id.dialogLoingoTitle));
        ((TextView) dialog.findViewById(R.id.dialogLoingoTitle)).setText("Confirm?");
        FontManager.setFont(this, FontManager.MonoFont, dialog.findViewById(R.id.dialogTxt));
        ((TextView) dialog.findViewById(R.id.dialogTxt)).setText("Do you want reset your personal data?");

        FontManager.setFont(this, FontManager.MonoFont, dialog.findViewById(R.id.dialogBtnDonotCloseApp));
        ((TextView) dialog.findViewById(R.id.dialogBtnCloseApp)).setText("Delete");
        FontManager.setFont(this, FontManager.MonoFont, dialog.findViewById(R.id.dialogBtnCloseApp));
        ((TextView) dialog.findViewById(R.id.dialogBtnDonotCloseApp)).setText("Cancel");

        dialog.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; the resets then run and open the result dialog.
                dialog.dismiss();
                resetSelected();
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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_app);
        ButterKnife.bind(this);
        initState();
        // setupToolbar must follow ButterKnife.bind so that its setClickable(false) is not undone
        // by the click binding.
        setupToolbar();
        initExtras();
        applyFonts();
    }

    private void initExtras() {

    }
    private void initState() {

    }

    @Override
    public void showMessage(String title, String message){
        // Replaces the base message dialog on this screen so that OK dismisses it and also leaves
        // the activity. Outside taps do not close it, but back still cancels the dialog on its own
        // and leaves this screen open.
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_dialog_title_content);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.dialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialogContent)).setText(message);
        ((TextView) dialog.findViewById(R.id.dialogBtnClose)).setText("OK");
        FontManager.setFont(this, FontManager.MonoFont, dialog.findViewById(R.id.dialogTitle));
        FontManager.setFont(this, FontManager.MonoFont, dialog.findViewById(R.id.dialogContent));
        FontManager.setFont(this, FontManager.MonoFont, dialog.findViewById(R.id.dialogBtnClose));
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onBackPressed();
            }
        });
        dialog.show();
    }
}
