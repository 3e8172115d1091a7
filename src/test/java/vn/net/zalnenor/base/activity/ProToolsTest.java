/*
 * Opens each of the five tool activities directly and walks their input checks in field order. A
 * tap on btnShowResult with a field missing must raise an alert and start nothing. Once every
 * field is filled, the tool starts WebviewActivity. report then builds that WebviewActivity from
 * the popped intent and returns the HTML it passed to loadDataWithBaseURL. The expected fragments
 * come from the same BabyFortune calculations the tools use, plus one fixed phrase per tool.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.ArticleActivityTest.text;
import static vn.net.zalnenor.base.activity.NamesActivityTest.tap;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.util.BabyFortune;

/** The five Pro tools, opened directly: their input checks and the report each one leads to. */
@RunWith(RobolectricTestRunner.class)
public class ProToolsTest {
    /**
     * Expected report fragments are computed from this instance, so the checks follow the
     * calculators instead of fixed text.
     */
    private final BabyFortune fortune = BabyFortune.getInstance();

    /**
     * Asserts that the failed tap started no screen, then returns the message of the most recent
     * alert.
     */
    private static String alertAfterTap(Activity screen) {
        tap(screen, R.id.btnShowResult);
        assertNull(shadowOf(screen).getNextStartedActivity());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** The page WebviewActivity shows for the intent a tool sent. */
    private static String report(Activity screen) {
        // Popping the intent here means each report call uses up one started screen.
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), sent.getComponent().getClassName());
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, sent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theBirthYearToolScoresTheChildsYearAgainstBothParents() {
        ChooseYearBirthMatchesParentsActivity screen = Robolectric.buildActivity(ChooseYearBirthMatchesParentsActivity.class).setup().get();
        assertEquals("CHỌN NĂM SINH CON", text(screen.getWindow().getDecorView(), R.id.lblTitle));
        // The fields are checked in order from input to input3; filling each one moves the alert
        // on to the next empty field.
        assertEquals("Năm sinh âm lịch của bố không được để trống", alertAfterTap(screen));
        type(screen, R.id.input, "1990");
        assertEquals("Năm sinh âm lịch của mẹ không được để trống", alertAfterTap(screen));
        type(screen, R.id.input2, "1992");
        assertEquals("Năm sinh âm lịch của con không được để trống", alertAfterTap(screen));
        type(screen, R.id.input3, "2024");
        tap(screen, R.id.btnShowResult);
        // With all three years filled, the page must contain compareYears for father 1990, mother
        // 1992 and child 2024.
        assertTrue(report(screen).contains(fortune.compareYears(1990, 1992, 2024)));
    }

    @Test
    public void theNameMatchToolSuggestsNamesForTheParentsElements() {
        ChooseNameMatchParentsActivity screen = Robolectric.buildActivity(ChooseNameMatchParentsActivity.class).setup().get();
        assertEquals("Năm sinh âm lịch của bố không được để trống", alertAfterTap(screen));
        type(screen, R.id.input, "1990");
        assertEquals("Năm sinh âm lịch của mẹ không được để trống", alertAfterTap(screen));
        type(screen, R.id.input2, "1992");
        tap(screen, R.id.btnShowResult);
        String page = report(screen);
        // The page must contain the name suggestions for the two parent years, plus a fixed
        // sentence that names an element.
        assertTrue(page.contains(fortune.nameSuggestions(1990, 1992)));
        assertTrue(page.contains("tức mệnh <b>Thổ</b>"));
    }

    @Test
    public void theNumerologyToolReadsAFullName() {
        ChooseNamingNumerologyActivity screen = Robolectric.buildActivity(ChooseNamingNumerologyActivity.class).setup().get();
        assertEquals("Họ và Tên không được để trống", alertAfterTap(screen));
        type(screen, R.id.input, "Nguyễn Minh An");
        tap(screen, R.id.btnShowResult);
        String page = report(screen);
        assertTrue(page.contains(fortune.nameReport("Nguyễn Minh An")));
        // The numerology page must contain the name report and a red-marked number.
        assertTrue(page.contains("tương ứng với số <font color=\"red\">1 ("));
    }

    @Test
    public void theFengShuiToolListsTheNamesOfAnElement() {
        ChooseNamingFengShuiActivity screen = Robolectric.buildActivity(ChooseNamingFengShuiActivity.class).setup().get();
        // btn_3 leads to elementReport(2), so the buttons map to element indexes starting from 0.
        tap(screen, R.id.btn_3);
        String page = report(screen);
        assertTrue(page.contains(fortune.elementReport(2)));
        assertTrue(page.contains("Đặt tên con theo hành Thủy"));
    }

    @Test
    public void theCaesareanToolAnalysesAPickedFutureDate() {
        ChooseCaesareanDateActivity screen = Robolectric.buildActivity(ChooseCaesareanDateActivity.class).setup().get();
        tap(screen, R.id.btnDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's minimum date is no later than now, so a date 30 days ahead is allowed.
        assertTrue(picker.getDatePicker().getMinDate() <= System.currentTimeMillis());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 30);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker's result reaches the input field only after queued work runs.
        MoreActivityTest.idle();
        // The field shows the picked day as dd/MM/yyyy.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(day.getTime()),
                ((TextView) screen.findViewById(R.id.input)).getText().toString());

        tap(screen, R.id.btnCaclulate);
        // peek leaves the intent queued, so report can still pop it afterwards.
        Intent sent = shadowOf(screen).peekNextStartedActivity();
        Date picked = (Date) sent.getSerializableExtra("EXTRA_DATA");
        String page = report(screen);
        assertTrue(page.contains(fortune.dayReport(picked)));
        // The report writes the date without zero padding and adds 1 to Calendar's zero-based
        // month, so 5 March appears as 5/3/year.
        assertTrue(page.contains(String.format("Ngày chọn sinh: <b>%d/%d/%d</b>", day.get(Calendar.DAY_OF_MONTH),
                day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR))));
    }
}
