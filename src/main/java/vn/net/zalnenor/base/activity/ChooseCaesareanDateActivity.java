/*
 * Lets the user pick a caesarean date, shows it as dd/MM/yyyy in the input field, and opens
 * WebviewActivity with that date. The calendar field is the single source: the picker starts from
 * it, onDateSet writes into it, and showResult sends its time.
 */
package vn.net.zalnenor.base.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.util.FontManager;

import vn.net.zalnenor.base.view.ClearableEditText;

public class ChooseCaesareanDateActivity extends BaseActivity {

	@BindView(R.id.lblTitle)
	TextView lblTitle;
    /**
     * Starts at the moment the screen opens. onDateSet replaces the date and clears the time to
     * midnight, but if no date is picked the current time of day is kept and sent.
     */
    Calendar calendar = Calendar.getInstance();
    
    @BindView(R.id.input)
    ClearableEditText input;
    @BindView(R.id.contener)
    LinearLayout contener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caesarean_date);
        ButterKnife.bind(this);
        showDefaultDate();
        setupToolbar();
        hideKeyboard();
        applyFonts();
        finishSetup();
    }

    @Override
    public void onLeftButtonClick() {
        onBackPressed();
    }

    private void showDefaultDate() {
        input.setText(formatSelectedDate());
    }

    private String formatSelectedDate() {
        // Locale.US keeps the digits Latin whatever the device language is.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        return  format.format(calendar.getTime());
    }

    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, "CHỌN NGÀY GIỜ SINH", 0);
    }

    @OnClick(R.id.btnDate)
    public void showDatepicker() {
        int theme;
        // Below Android M the Holo light theme is passed. From M on, the app's datepicker style is
        // used.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) theme = AlertDialog.THEME_HOLO_LIGHT; else theme = R.style.datepicker;
        // The dialog opens on the calendar's current day. A picked day overwrites it and resets
        // the time fields, so every picked date is exactly at midnight.
        DatePickerDialog dialog = new DatePickerDialog(this, theme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                input.setText(formatSelectedDate());
            }
        },calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)){
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

            }
        };
        
        Calendar now = Calendar.getInstance();
        // Days before now cannot be picked; setMinDate takes milliseconds since the epoch.
        dialog.getDatePicker().setMinDate(now.getTime().getTime());
        dialog.show();

    }

    private void applyFonts() {
    	FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.applyFont(this, contener, FontManager.FuturaExtended);
    }

    @OnClick(R.id.btnCaclulate)
    public void showResult() {
        Intent intent = new Intent(this, WebviewActivity.class);
        // WebviewActivity receives a tag for what to show and the chosen Date as a serializable
        // extra.
        intent.putExtra("EXTRA_TAG", "TAG_CAESAREAN_DATE");
        intent.putExtra("EXTRA_DATA", calendar.getTime());

        startActivity(intent);
    }


}
