/*
 * Tests SettingActivity: it saves name, gender and due date into Today, and other screens then
 * read them. After saving, WeeklyActivity's week title, TodayActivity's due-date text and a second
 * SettingActivity must all reflect what was stored. The remaining test checks the calculator and
 * explanation links. Notification permission is granted before every test.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.FetusScreens.tile;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.DateUtils;
import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Articles;
import vn.net.zalnenor.base.dbmanager.model.Today;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void notificationsAllowed() {
        // POST_NOTIFICATIONS is granted for both tests before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void savesNameGenderAndDueDateAndTheOtherScreensFollow() {
        // The screen is opened with the intent from FetusScreens.tile(0).
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, tile(0)).setup().get();
        assertEquals("THIẾT LẬP", screen.lblTitle.getText().toString());
        screen.inputName.setText("Bống");
        // radio3 is stored as gender 2.
        screen.findViewById(R.id.radio3).performClick();
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, 100);
        screen.myDatePicker.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        screen.save.performClick();

        Today today = DbQueries.findToday();
        assertEquals("Bống", today.name);
        assertEquals(2, today.gender);
        assertEquals(1, today.status);
        // The due date is stored as yyyy/MM/dd with a midnight time, and saving sets status to 1
        // and closes the screen.
        assertEquals(DateUtils.formatDate(due.getTime(), "yyyy/MM/dd") + " 00:00:00", today.dueDate);
        assertTrue(screen.isFinishing());

        // 100 days before the due date is day 180: week 26
        WeeklyActivity weekly = Robolectric.buildActivity(WeeklyActivity.class).setup().get();
        assertEquals("TUẦN 26", weekly.lblTitle.getText().toString());
        TodayActivity home = Robolectric.buildActivity(TodayActivity.class).setup().get();
        // TodayActivity shows the same date as dd/MM/yyyy.
        assertEquals(DateUtils.formatDate(due.getTime(), "dd/MM/yyyy"),
                ((TextView) home.findViewById(R.id.txtDuadate)).getText().toString());

        // A new screen opened without an intent reloads the saved name, radio button and picker
        // date from Today.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Bống", again.inputName.getText().toString());
        assertEquals(R.id.radio3, again.radio.getCheckedRadioButtonId());
        assertEquals(due.get(Calendar.DAY_OF_MONTH), again.myDatePicker.getDayOfMonth());
        assertEquals(due.get(Calendar.MONTH), again.myDatePicker.getMonth());
    }

    @Test
    public void leadsToTheCalculatorAndTheExplanation() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // cal opens CalculateActivity, and explain opens ArticleDetailActivity with the serialized
        // article about the calculation.
        screen.cal.performClick();
        assertEquals(CalculateActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.explain.performClick();
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("Cách tính ngày dự sinh", ((Articles) article.getSerializableExtra("EXTRA_ARTICLE")).title);
    }
}
