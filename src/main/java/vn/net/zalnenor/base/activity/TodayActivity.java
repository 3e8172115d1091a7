package vn.net.zalnenor.base.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;
import com.orhanobut.hawk.Hawk;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.text.DecimalFormat;

import app.util.DateUtils;
import app.util.FontManager;
import app.util.PregnancyTracker;
import app.util.StringUtils;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.Today;
import vn.net.zalnenor.base.dbmanager.model.Weeks;

/**
 * Màn hình "HÔM NAY".
 * 
 * Hiển thị:
 * - Ngày dự sinh
 * - Tuần + ngày thai hiện tại, số ngày còn lại (hoặc trễ)
 * - Cân nặng, chiều cao thai nhi theo tuần
 * - Giới tính thai nhi
 * - SeekBar tiến trình thai kỳ
 */
public class TodayActivity extends BaseActivity{
    final String tag = getClass().getSimpleName();

    // === Views ===
    
    @BindView(R.id.lblTitle)
    TextView lblTitle;

    @BindView(R.id.btn1)
    ImageView btnHighlight;

    @BindView(R.id.llMain)
    LinearLayout llMain;

    // --- Thông tin hôm nay ---

    @BindView(R.id.txtDuadate)
    TextView txtDuadate;           // Ngày dự sinh

    @BindView(R.id.textviewTitle)
    TextView textviewTitle;        // Tiêu đề (mặc định "Kích thước:")

    @BindView(R.id.textviewWeight)
    TextView textviewWeight;       // Cân nặng thai nhi

    @BindView(R.id.textviewHeight)
    TextView textviewHeight;       // Chiều cao thai nhi

    @BindView(R.id.textviewDays)
    TextView textviewDays;         // Tuần + ngày thai hiện tại

    @BindView(R.id.textviewDaysRemanent)
    TextView textviewDaysRemanent; // Số ngày còn lại / trễ

    @BindView(R.id.imageviewGender)
    ImageView imageviewGender;     // Icon giới tính thai nhi

    // --- SeekBar ---

    @BindView(R.id.seekBar)
    SeekBar seekBar;

    @BindView(R.id.information)
    ImageView information;         // Icon thông tin (nút ⓘ)

    @BindView(R.id.touchSeekBar)
    View touchSeekBar;

    @BindView(R.id.imageLeft)
    ImageView imageLeft;

    // ==================== HELPERS ====================

    /**
     * Format số ngày thành chuỗi "X Tháng Y Ngày" hoặc "X Tháng" (nếu = 0 ngày)
     */
    private String formatMonthsDays(int days) {
        // Months are a fixed 30 days: 75 gives "2 Tháng 15 Ngày", 60 gives "2 Tháng" and 0 gives
        // "0 Tháng". Every caller passes a value of 0 or more.
        int dd = days % 30;
        int MM = days / 30;
        if (dd == 0) {
            return String.format("%d Tháng", MM);
        }
        return String.format("%d Tháng %d Ngày", MM, dd);
    }

    // ==================== SETUP ========================

    /**
     * Khởi tạo tất cả sự kiện cho View
     */
    private void setupListeners() {
        // Returning true swallows every touch, so the seek bar only shows progress set from code.
        // Taps are handled by touchSeekBar instead.
        seekBar.setOnTouchListener( (v, ev) -> consumeTouch(v, ev) );
        touchSeekBar.setOnClickListener( v -> onTouchSeekBarClick(v) );
        imageviewGender.setOnClickListener( v -> onGenderClick(v) );
    }

    // ==================== DATA ========================

    /**
     * Load dữ liệu từ PregnancyTracker và Database vào các View
     */
    private void refreshPregnancyInfo() {
        // Tiến trình thai kỳ
        if (PregnancyTracker.getInstance(this).getGestationalDays() <= 0) {
            // With no gestational days yet, the screen shows placeholders and hides the info icon.
            textviewDays.setText(String.format("0 Ngày"));
            textviewDaysRemanent.setText("Còn ... ngày");
            information.setVisibility(View.INVISIBLE);  // Không có thông tin
        } else {
            information.setVisibility(View.VISIBLE);
            // 280 days counts as full term. 200 days gives "Còn 80 ngày", 290 gives "Trễ 10 ngày",
            // and exactly 280 gives "Trễ 0 ngày".
            int day_rem = 280 - PregnancyTracker.getInstance(this).getGestationalDays();
            if (day_rem > 0) {
                textviewDaysRemanent.setText(String.format("Còn %d ngày", day_rem));
            } else {
                textviewDaysRemanent.setText(String.format("Trễ %d ngày", -day_rem));
            }
            // Hiển thị tuần + ngày
            if (PregnancyTracker.getInstance(this).getGestationalDays() % 7 == 0) {
                // 210 days gives "30 Tuần", and 213 gives "30 Tuần 3 Ngày".
                textviewDays.setText(String.format("%d Tuần", PregnancyTracker.getInstance(this).getGestationalDays() / 7));
            } else {
                textviewDays.setText(String.format("%d Tuần %d Ngày",
                    PregnancyTracker.getInstance(this).getGestationalDays() / 7,
                    PregnancyTracker.getInstance(this).getGestationalDays() % 7));
            }
        }

        // Dữ liệu từ Database: thai nhi
        Today today = DbQueries.findToday();

        // Giới tính
        switch (today.gender) {
            // Gender values other than 0, 1 or 2 leave the current image unchanged.
            case 0:
                imageviewGender.setImageResource(R.drawable.today_unknow);   // Chưa biết giới tính
                break;
            case 1:
                imageviewGender.setImageResource(R.drawable.today_boy);      // Bé trai
                break;
            case 2:
                imageviewGender.setImageResource(R.drawable.today_girl);     // Bé gái
                break;
        }

        // Ngày dự sinh
        txtDuadate.setText(StringUtils.isEmpty(today.dueDate) ? "" : DateUtils.formatDate(DateUtils.parseDateTime(today.dueDate), "dd/MM/yyyy"));
        // Tiêu đề
        textviewTitle.setText(StringUtils.isEmpty(today.title) ? "Kích thước:" : today.title);
        // Cân nặng/chiều cao theo tuần hiện tại
        Weeks week = DbQueries.findWeek(PregnancyTracker.getInstance(this).getGestationalWeeks());
        // If there is no row for the current week, both fields show "-".
        if (week != null) {
            textviewHeight.setText(week.lengthMetric);
            textviewWeight.setText(week.weightMetric);
        } else {
            textviewHeight.setText("-");
            textviewWeight.setText("-");
        }
        // SeekBar
        seekBar.setProgress(PregnancyTracker.getInstance(this).getGestationalDays());
    }

    // ==================== TOOLBAR ACTIONS ========================

    @Override
    public void onLeftButtonClick() {
        // The left header button opens news rather than going back.
        openActivity(NewsActivity.class);
    }

    @Override
    public void onRightButtonClick() {
        openActivity(SettingActivity.class);
    }

    // ==================== FONTS ========================

    /**
     * Áp dụng font
     */
    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        // lblTitle gets its font separately, and then every view under llMain gets font 10.
        FontManager.applyFont(this, llMain, FontManager.MonoFont);
    }

    // ==================== TOOLBAR ============================

    /**
     * Khởi tạo toolbar:
     * - Bật nút tin tức + highlight
     * - Bật nút cài đặt
     * - Hiện tooltip hướng dẫn thiết lập (nếu cần)
     * - Khởi tạo frame animation cho imageLeft
     */
    private void startHighlightAnimation() {
        // Khởi tạo toolbar
        setupHeader(R.drawable.btn_news, "HÔM NAY", R.drawable.btn_settings);

        // Bật highlight
        btnHighlight.setAlpha(1f);

        // This shows the setup hint only while configured is still 0.
        showHighlightTooltip();

        AnimationDrawable animationDrawable = new AnimationDrawable();
        // There are two frames of 5000 ms each. setOneShot(false) loops them, so the news icon
        // switches every 5 seconds for as long as the screen lives.
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.btn_news), 5000);
        animationDrawable.addFrame(getResources().getDrawable(R.drawable.btn_news_1), 5000);
        animationDrawable.setOneShot(false);
        imageLeft.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }

    // ==================== EVENT HANDLERS ========================

    /**
     * Chặn mọi sự kiện touch vào SeekBar
     */
    private static boolean consumeTouch(View v, MotionEvent ev) {
        return true;    // Chặn sự kiện touch
    }

    /**
     * Click vào vùng touchSeekBar → hiện dialog thông tin nếu đã thiết lập thông tin
     */
    private void onTouchSeekBarClick(View v) {
        // Taps are ignored until the pregnancy info has been configured.
        if (1 == DbQueries.findToday().status) {
            show_information();
        }
    }

    /**
     * Click vào icon giới tính → mở trang cài đặt
     */
    private void onGenderClick(View v) {
        openActivity(SettingActivity.class);
    }

    // ==================== TOOLTIPS ========================

    /**
     * Hiển thị tooltip hướng dẫn thiết lập thông tin khi chưa thiết lập
     */
    private void showHighlightTooltip() {
        if (DbQueries.findToday().status == 0) {
            new SimpleTooltip.Builder(this)
                .anchorView(findViewById(R.id.imageRight))
                .text("Thiết lập các thông tin: tên em bé, ngày dự kiến sinh, và giới tính thai nhi.")
                .gravity(Gravity.BOTTOM)
                .animated(true).dismissOnOutsideTouch(true).transparentOverlay(false).modal(true)
                .backgroundColor(getResources().getColor(R.color.primary_color_pink))
                .arrowColor(getResources().getColor(R.color.primary_color_pink))
                .textColor(getResources().getColor(R.color.white))
                .build().show();
        }
    }

    /**
     * Hiển thị tooltip hướng dẫn cách xem thông tin (chỉ lần đầu)
     */
    private void showInformationTooltip() {
        if (1 == DbQueries.findToday().status) {
            // The counter is stored through Hawk, so it survives restarts. The tooltip appears at
            // most once, even though this runs on every resume.
            int cnt = Hawk.get("SHOW_INFORMATION_TOOLTIP_COUNT", 0);
            if (cnt == 0) {
                new SimpleTooltip.Builder(this)
                    .anchorView(findViewById(R.id.information))
                    .text("Bấm vào đây để xem thông tin chi tiết về ngày tháng.")
                    .gravity(Gravity.TOP).dismissOnOutsideTouch(true).animated(true).transparentOverlay(false).modal(true)
                    .backgroundColor(getResources().getColor(R.color.primary_color_pink))
                    .arrowColor(getResources().getColor(R.color.primary_color_pink))
                    .textColor(getResources().getColor(R.color.white))
                    .build().show();
                Hawk.put("SHOW_INFORMATION_TOOLTIP_COUNT", cnt + 1);
            }
        }
    }

    // ==================== ACTIVITY LIFECYCLE ========================

    @Override
    public void onBackPressed() {
        // Back goes through handleBackPress instead of the default finish.
        handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: bind before anything touches views, and set up the header before data
        // fills the rest.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today);
        ButterKnife.bind(this);

        // 1. Khởi tạo toolbar + animation
        startHighlightAnimation();
        // 2. Load dữ liệu vào UI
        refreshPregnancyInfo();
        // 3. Setup sự kiện
        setupListeners();
        // 4. Áp dụng font
        applyFonts();
    }

    /**
     * Load dữ liệu & kiểm tra tooltip khi resume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Data reloads on every resume, so changes made while this screen was paused show up when
        // it returns. On first start it loads twice, once here and once in onCreate.
        refreshPregnancyInfo();
        showInformationTooltip();
    }

    // ===============================================
    @OnClick(R.id.btn2)
    public void btn2() {
        long currentTime = SystemClock.elapsedRealtime();
        // lastClickTime lives on the application object, so a click within 1000 ms of any earlier
        // accepted btn2–btn5 click is dropped. elapsedRealtime is not affected by changes to the
        // wall clock.
        if (currentTime - application.lastTime < 1000) {
            return; // cancel - clicked fast
        }
        application.lastTime = SystemClock.elapsedRealtime();

        startActivity(new Intent(this, FetusActivity.class));
        // Finishing makes the bottom tabs replace this screen rather than stack on it.
        finish();
    }

    @OnClick(R.id.btn3)
    public void btn3() {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - application.lastTime < 1000) {
            return; // cancel - clicked fast
        }
        application.lastTime = SystemClock.elapsedRealtime();

        startActivity(new Intent(this, PregnancyActivity.class));
        finish();
    }

    @OnClick(R.id.btn4)
    public void btn4() {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - application.lastTime < 1000) {
            return; // cancel - clicked fast
        }
        application.lastTime = SystemClock.elapsedRealtime();

        startActivity(new Intent(this, BabyActivity.class));
        finish();
    }

    @OnClick(R.id.btn5)
    public void btn5() {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - application.lastTime < 1000) {
            return; // cancel - clicked fast
        }
        application.lastTime = SystemClock.elapsedRealtime();

        startActivity(new Intent(this, MoreActivity.class));
        finish();
    }

    @OnClick(R.id.daily)
    public void daily() {
        openActivity(DailyActivity.class);
    }

    @OnClick(R.id.weekly)
    public void weekly() {
        openActivity(WeeklyActivity.class);
    }

    /**
     * Hiển thị dialog tính toán ngày tháng thai kỳ:
     * - Ngày dự sinh, tuần, tháng hiện tại
     * - Số ngày còn lại (hoặc trễ) + tỉ lệ %
     */
    @OnClick(R.id.information)
    public void show_information() {

        int days = PregnancyTracker.getInstance(this).getGestationalDays();
        // Negative day counts are treated as 0, so the dialog never shows negative progress.
        if (days < 0) days = 0;

        // Nội dung phần 1: ngày dự sinh + thai kỳ hiện tại
        String des = "";
        // This text is copied from txtDuadate and textviewDays, so it reflects the last
        // refreshPregnancyInfo run.
        des += String.format("\nNgày dự sinh: %s\n\nThai nhi được: %s\nTức: %s\n\n",
            txtDuadate.getText().toString(),
            textviewDays.getText().toString(),
            this.formatMonthsDays(days));

        // Nội dung phần 2: số ngày còn lại / trễ + % tiến trình
        int n_days = 280 - days;
        String percent = "";
        if (n_days > 0) {
            des += String.format("Còn: %s Ngày\nTức còn lại: %s", n_days, formatMonthsDays(n_days));
            DecimalFormat decimalFormat = new DecimalFormat("##.##");
            // "##.##" keeps at most two decimals: 200 days gives "71.43%" and 140 gives "50%".
            percent = decimalFormat.format(100.0 * days / 280) + "%";
        } else {
            des += String.format("Trễ: %s Ngày\nTức trễ: %s", -n_days, formatMonthsDays(-n_days));
            // At or past 280 days the percent is fixed at 100%, and 280 itself reads "Trễ: 0
            // Ngày".
            percent = "100%";
        }

        showInfoDialog("Tính Toán Ngày Tháng", des, percent);
    }

}
