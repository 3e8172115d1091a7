/*
 * Edits the record returned by DbQueries.findToday: a name, a gender value from three radio
 * buttons, and a due date picked within a fixed window starting tomorrow. onCreate loads the
 * record into the views and sets up the picker before attaching listeners. Save writes the record,
 * cancels and reschedules alarms, and leaves the screen. Other taps open a calculator screen or an
 * article. If notification permission is not held, it is requested, and a denial closes the
 * screen.
 */
package vn.net.zalnenor.base.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import java.util.Calendar;

import net.simonvt.datepicker.DatePicker;

import app.util.DateUtils;
import app.util.FontManager;
import app.util.StringUtils;

import db.query.DbQueries;

import permission.PermissionCallback;
import permission.PermissionHelper;

import vn.net.zalnenor.base.dbmanager.model.Today;
import vn.net.zalnenor.base.utility.alarm.AlarmManagerHelper;
import vn.net.zalnenor.base.view.ClearableEditText;
import vn.net.zalnenor.base.view.CustomDatePicker;

public class SettingActivity extends BaseActivity {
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
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.cal)
    TextView cal;
    /**
     * Holds 0, 1 or 2 for radio1 to radio3. loadInitialData sets it from the record, the radio
     * listener keeps it in step, and saveSettings writes it back.
     */
    int gender = 0;
    /**
     * Starts as the current moment and is replaced by the stored due date when one exists; only
     * its year, month and day reach the picker.
     */
    private Calendar selectedDate = Calendar.getInstance();

    private void bindListeners() {
        // A tap on the background closes the soft keyboard opened by the name field.
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
            }
        });

        cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(CalculateActivity.class);
            }
        });
        explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, ArticleDetailActivity.class);
                // The article is looked up at click time and passed as the EXTRA_ARTICLE extra.
                intent.putExtra("EXTRA_ARTICLE", DbQueries.findArticleById(109));
                startActivity(intent);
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
                    // An id outside these three leaves gender unchanged.
                    case R.id.radio3:
                        gender = 2;
                        break;
                }

            }
        });
    }

    private void setupDatePicker() {
        Today today = DbQueries.findToday();
        // An empty stored due date leaves selectedDate at the current moment.
        if (!StringUtils.isEmpty(today.dueDate)) {
            selectedDate.setTime(DateUtils.parseDateTime(today.dueDate));
        }

        myDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        myDatePicker.setCalendarViewShown(false);

        // Selectable range: from tomorrow up to 294 days from today
        Calendar minDateCalendar = Calendar.getInstance();
        minDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
        minDateCalendar.set(Calendar.MINUTE, 0);
        minDateCalendar.set(Calendar.SECOND, 0);
        minDateCalendar.set(Calendar.MILLISECOND, 0);
        minDateCalendar.add(Calendar.DAY_OF_MONTH, 1);
        myDatePicker.setMinDate(minDateCalendar.getTime().getTime());

        // The same calendar already points to tomorrow, so adding 293 gives midnight 294 days
        // after today: with today as day 0, the minimum is day 1 and the maximum is day 294.
        minDateCalendar.add(Calendar.DAY_OF_MONTH, 293);
        myDatePicker.setMaxDate(minDateCalendar.getTime().getTime());

        // The change listener is empty; the chosen date is read from the picker only when saving.
        myDatePicker.init(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            }
        });
    }


    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.FuturaExtended, lblRight);
        FontManager.applyFont(SettingActivity.this, llMain, FontManager.MonoFont);
    }

    private void loadInitialData() {
        setupHeader(R.drawable.btn_close, "THIẾT LẬP", "");
        Today today = DbQueries.findToday();
        inputName.setText(today.name);
        gender = today.gender;
        // Runs before bindListeners, so checking a radio here cannot fire the listener. That is
        // why gender is assigned directly above. A gender outside 0 to 2 leaves no radio
        // checked, while that value stays in gender.
        switch (today.gender) {
            case 0:
                radio.check(R.id.radio1);
                break;
            case 1:
                radio.check(R.id.radio2);
                break;
            case 2:
                radio.check(R.id.radio3);
                break;
        }
    }

    @Override
    public void onLeftButtonClick() {
        onBackPressed();
    }

    public void saveSettings() {
        // Starts from today at midnight so the stored due date carries no time of day.
        // Calendar.set only records fields and combines them at getTime, so setting the day before
        // the month still yields the picked date.
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.set(Calendar.HOUR_OF_DAY, 0);
        selectedCalendar.set(Calendar.MINUTE, 0);
        selectedCalendar.set(Calendar.SECOND, 0);
        selectedCalendar.set(Calendar.MILLISECOND, 0);

        selectedCalendar.set(Calendar.DAY_OF_MONTH, myDatePicker.getDayOfMonth());
        selectedCalendar.set(Calendar.MONTH, myDatePicker.getMonth());
        selectedCalendar.set(Calendar.YEAR, myDatePicker.getYear());


        Today today = DbQueries.findToday();
        today.name = inputName.getText().toString();
        // status is set to 1 on every save, whatever it was before.
        today.status = 1;
        today.gender = gender;
        today.dueDate = DateUtils.formatDateTime(selectedCalendar.getTime());
        today.save();

        // Runs after the record is saved: all alarms are cancelled, then all are scheduled again.
        AlarmManagerHelper.cancelAlarms(SettingActivity.this);
        AlarmManagerHelper.scheduleAllAlarms(SettingActivity.this);
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        loadInitialData();
        setupDatePicker();
        bindListeners();
        applyFonts();
        // Checked on every creation; when the permission is already granted, nothing is requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // Yêu cầu permission
            PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new PermissionCallback() {
                @Override
                public void onGranted() {
                }

                @Override
                public void onDenied() {
                    showMessage("Cần cấp quyền thông báo để nhận thông tin mới nhất sau khi cài đặt.");
                    // A denial shows the message and closes the screen without saving anything.
                    finish();
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // finishSetup from the base class runs on every resume, including returns from the
        // calculator or article screens.
        finishSetup();
    }

}
