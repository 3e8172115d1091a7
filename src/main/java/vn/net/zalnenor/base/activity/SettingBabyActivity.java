/*
 * Edits a name, a gender value and a birth date held by PurchaseManager rather than the database
 * record used by SettingActivity. onCreate fills the views from PurchaseManager and configures the
 * picker so no date after today can be chosen. It then attaches listeners. Save writes all three
 * values back, cancels alarms and returns. There is no permission request and no lower bound on
 * the date.
 */
package vn.net.zalnenor.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import java.util.Calendar;

import net.simonvt.datepicker.DatePicker;

import app.util.DateUtils;
import app.util.FontManager;
import app.util.PurchaseManager;
import app.util.StringUtils;

import vn.net.zalnenor.base.utility.alarm.AlarmManagerHelper;
import vn.net.zalnenor.base.view.ClearableEditText;
import vn.net.zalnenor.base.view.CustomDatePicker;

public class SettingBabyActivity extends BaseActivity {
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.lblRight)
    TextView lblRight;
    @BindView(R.id.llMain)
    LinearLayout llMain;


    @BindView(R.id.datePicker)
    CustomDatePicker myDatePicker;
    @BindView(R.id.inputName)
    ClearableEditText inputName;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.txt_born_day)
    TextView txt_born_day;

    /**
     * Defaults to 1 but is always replaced in loadInitialData by the stored gender; radio1, radio2
     * and radio3 map to 0, 1 and 2.
     */
    int gender = 1;
    private Calendar selectedDate = Calendar.getInstance();

    private void bindListeners() {
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveSettings();
            }
        });

        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Xác định RadioButton nào đã được chọn
                switch (checkedId) {
                    case R.id.radio1:
                        gender = 0;
                        break;
                    case R.id.radio2:
                        gender = 1;
                        break;
                    case R.id.radio3:
                        gender = 2;
                        break;
                }

            }
        });
    }

    private void setupDatePicker() {
        // The stored birthday string is fetched twice, once to test it and once to parse it; an
        // empty value leaves selectedDate at the current moment.
        if (!StringUtils.isEmpty(PurchaseManager.getInstance(SettingBabyActivity.this).getBirthday())) {
            selectedDate.setTime(DateUtils.parseDateTime(PurchaseManager.getInstance(SettingBabyActivity.this).getBirthday()));
        }

        myDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        myDatePicker.setCalendarViewShown(false);

        // Birth date cannot be later than today
        Calendar maxDateCalendar = Calendar.getInstance();
        maxDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
        maxDateCalendar.set(Calendar.MINUTE, 0);
        maxDateCalendar.set(Calendar.SECOND, 0);
        maxDateCalendar.set(Calendar.MILLISECOND, 0);
        // Only a maximum is set, at today's midnight, so the latest allowed day is today; no
        // minimum date is set here.
        myDatePicker.setMaxDate(maxDateCalendar.getTime().getTime());

        // The listener is empty; the picked date is read back only in saveSettings.
        myDatePicker.init(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            }
        });
    }


    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.FuturaExtended, lblRight);
        FontManager.applyFont(SettingBabyActivity.this, llMain, FontManager.MonoFont);
    }

    private void loadInitialData() {
        setupHeader(R.drawable.btn_close, "THIẾT LẬP", "");
        inputName.setText(PurchaseManager.getInstance(this).getBabyName());
        // Read before bindListeners runs, so the radio.check below cannot overwrite it through the
        // listener.
        gender = PurchaseManager.getInstance(this).getGender();
        // Any value other than 1 or 2 checks radio1, but gender keeps that value.
        switch (gender) {
            case 1:
                radio.check(R.id.radio2);
                break;
            case 2:
                radio.check(R.id.radio3);
                break;
            default:
                radio.check(R.id.radio1);
        }
    }


    @Override
    public void onLeftButtonClick() {
        onBackPressed();
    }

    public void saveSettings() {
        // Time fields are zeroed so the saved birthday is midnight of the picked day; the day,
        // month and year are combined when getTime runs.
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
        selectedCalendar.set(Calendar.MINUTE, 0);
        selectedCalendar.set(Calendar.SECOND, 0);
        selectedCalendar.set(Calendar.MILLISECOND, 0);

        selectedCalendar.set(Calendar.DAY_OF_MONTH, myDatePicker.getDayOfMonth());
        selectedCalendar.set(Calendar.MONTH, myDatePicker.getMonth());
        selectedCalendar.set(Calendar.YEAR, myDatePicker.getYear());



        // Three separate writes to PurchaseManager, one each for the name, the birthday string and
        // the gender.
        PurchaseManager.getInstance(this).setBabyName(inputName.getText().toString());
        PurchaseManager.getInstance(this).setBirthday(DateUtils.formatDateTime(selectedCalendar.getTime()));
        PurchaseManager.getInstance(this).setGender(gender);

        // Alarms are only cancelled here; nothing in this method schedules them again.
        AlarmManagerHelper.cancelAlarms(SettingBabyActivity.this);
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_baby);
        // Binding must come before loadInitialData, which uses inputName and radio.
        ButterKnife.bind(this);
        loadInitialData();
        setupDatePicker();
        bindListeners();
        applyFonts();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // finishSetup from the base class runs on each resume, not only the first.
        finishSetup();
    }

}
