/*
 * Robolectric tests of the baby tab, BabyActivity. The first test follows the path from no
 * birthday, through a confirm dialog and SettingBabyActivity, and back to a filled profile. The
 * others check the grid tiles, the bottom tab buttons and the unknown-gender picture. Each test
 * first seeds the shared PurchaseManager store through BabyTabTestSupport. The tab reads the
 * profile again when it resumes, so the first test pauses and resumes its controller after saving.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.BabyTabTestSupport.click;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.h2team.android.camnangbabau.R;

import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.util.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
public class BabyActivityTest {

    @Test
    public void withoutABirthdayOnlyTheInputButtonShowsAndSettingBabyFillsTheProfile() throws Exception {
        // freshStore turns ButterKnife's click debounce back on, so the taps below register even
        // if an earlier test left clicks disabled.
        BabyTabTestSupport.freshStore();
        ActivityController<BabyActivity> controller = Robolectric.buildActivity(BabyActivity.class).setup();
        BabyActivity tab = controller.get();
        assertEquals(View.VISIBLE, tab.btn_to_input.getVisibility());
        assertEquals(View.GONE, tab.show_info.getVisibility());

        click(tab.btn_to_input);
        // The input button only opens a dialog; tapping its dialogBtnCloseApp button is what
        // starts the settings screen checked next.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogBtnCloseApp));
        Intent next = shadowOf(tab).getNextStartedActivity();
        assertEquals(SettingBabyActivity.class.getName(), next.getComponent().getClassName());

        // The birthday is the 1st of the month 14 months back, so the age is exact on any day.
        LocalDate birthday = YearMonth.now().minusMonths(14).atDay(1);
        // The settings screen is built from the captured intent, so it gets the extras the tab
        // sent.
        SettingBabyActivity settings = Robolectric.buildActivity(SettingBabyActivity.class, next).setup().get();
        settings.inputName.setText("Bống");
        settings.radio.check(R.id.radio3);
        // DatePicker months are zero-based, which is why one is taken from the java.time month.
        settings.myDatePicker.updateDate(birthday.getYear(), birthday.getMonthValue() - 1, 1);
        click(settings.save);
        assertTrue(settings.isFinishing());

        // Without the pause and resume, the tab's views would keep the empty state they showed
        // before the profile was saved.
        controller.pause().resume();
        assertEquals(View.VISIBLE, tab.show_info.getVisibility());
        assertEquals(View.GONE, tab.btn_to_input.getVisibility());
        assertEquals("Bống", tab.txt_baby_name.getText().toString());
        assertEquals(String.format("Ngày sinh: 01/%02d/%d", birthday.getMonthValue(), birthday.getYear()), tab.txt_birthday.getText().toString());
        // Worked case: if today is the 15th, the birthday is the 1st fourteen months back, so the
        // text reads "1 Năm 2 Tháng 14 Ngày Tuổi".
        assertEquals(String.format("1 Năm 2 Tháng %d Ngày Tuổi", LocalDate.now().getDayOfMonth() - 1), tab.count_days.getText().toString());
        // radio3 was checked on the settings screen, and it yields the girl picture.
        assertEquals(R.drawable.today_girl, shadowOf(tab.imgGender.getDrawable()).getCreatedFromResId());

        click(tab.findViewById(R.id.imageRight));
        assertEquals(SettingBabyActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tilesOpenTheirScreensTheCompanionAppGoesToItsPageAndTabsSwitch() throws Exception {
        // Born three months and zero days ago, with gender 1.
        BabyTabTestSupport.babyBorn(3, 0, 1);
        BabyActivity tab = Robolectric.buildActivity(BabyActivity.class).setup().get();
        // Running the queued main-looper work lets the tab finish its posted setup before the grid
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        Class<?>[] screens = {SuPhatTrienActivity.class, KidsSizeActivity.class, WonderWeekActivity.class,
                TimelinesActivity.class, BenhTreEmActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Grid positions 0 to 4 open the screens in the order of the array.
            tab.gridView.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        }
        // The companion app is not installed: its web page, and the footer button opens the store.
        tab.gridView.performItemClick(null, 5, 5);
        Intent page = shadowOf(tab).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("TAG_APP_CONYEU", page.getStringExtra("EXTRA_TAG"));
        click(tab.findViewById(R.id.download_button));
        assertEquals("market://details?id=com.h2tech.conyeu", shadowOf(tab).getNextStartedActivity().getDataString());

        // Advancing the looper two seconds lets any pending timed work run before the btn1 tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(tab.findViewById(R.id.btn1));
        assertEquals(TodayActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        // Switching tabs starts TodayActivity and also finishes this tab.
        assertTrue(tab.isFinishing());
        // A second tab tap within a second is ignored.
        click(tab.findViewById(R.id.btn2));
        // getNextStartedActivity returns null when no new activity was started since the last
        // read.
        assertEquals(null, shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void unknownGenderShowsTheUnknownPicture() throws Exception {
        // Born ten days ago with gender 0, which should give the unknown picture and a zero-year,
        // zero-month age.
        BabyTabTestSupport.babyBorn(0, 10, 0);
        BabyActivity tab = Robolectric.buildActivity(BabyActivity.class).setup().get();
        assertEquals("0 Năm 0 Tháng 10 Ngày Tuổi", tab.count_days.getText().toString());
        assertEquals(R.drawable.today_unknow, shadowOf(tab.imgGender.getDrawable()).getCreatedFromResId());
    }
}
