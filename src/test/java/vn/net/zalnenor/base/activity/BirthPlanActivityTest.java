/*
 * Robolectric tests of the birth plan screens. BirthPlanActivity lists a header, an info row, the
 * questions and a note row, and each row shows a badge with a count. Question rows open
 * BirthPlanDetailActivity, whose taps toggle answers in the database. The info and note rows open
 * BirthPlanInfoActivity, which saves into the single BirthPlan record. MyBirthPlanActivity turns
 * all of this into an HTML page. The list refreshes its badges only when it resumes, so the tests
 * resume it or build a new screen.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Articles;
import vn.net.zalnenor.base.dbmanager.model.BirthPlan;
import vn.net.zalnenor.base.dbmanager.model.Today;

@RunWith(RobolectricTestRunner.class)
public class BirthPlanActivityTest {

    private BirthPlanActivity openPlan() {
        // A new screen is built on each call, so its badges show what the database holds now.
        return Robolectric.buildActivity(BirthPlanActivity.class).setup().get();
    }

    /** The intent that a tap on list position p starts (0 is the "my plan" header). */
    private Intent tap(BirthPlanActivity screen, int position) {
        // The position includes the header, so list position p is adapter row p - 1.
        screen.listView.performItemClick(null, position, 0);
        return shadowOf(screen).getNextStartedActivity();
    }

    private String badge(BirthPlanActivity screen, int row) {
        // The row view is built straight from the screen's adapter, whose indices do not include
        // the header.
        View view = screen.adapter.getView(row, null, screen.listView);
        return ((TextView) view.findViewById(R.id.lblNumber)).getText().toString();
    }

    @Test
    public void tickingAnAnswerCountsOnItsQuestionAndShowsInMyPlan() {
        ActivityController<BirthPlanActivity> controller = Robolectric.buildActivity(BirthPlanActivity.class).setup();
        BirthPlanActivity screen = controller.get();
        // Five rows: the info row, three questions and the note row.
        assertEquals(5, screen.adapter.getCount());
        assertEquals("Người đi cùng khi sinh", ((TextView) screen.adapter.getView(1, null, screen.listView)
                .findViewById(R.id.txtFoodName)).getText().toString());
        assertEquals("0", badge(screen, 1));
        // List position 2 is adapter row 1, the question with id 2, whose answers are counted
        // below.
        Intent detail = tap(screen, 2);
        assertEquals(BirthPlanDetailActivity.class.getName(), detail.getComponent().getClassName());

        BirthPlanDetailActivity answers = Robolectric.buildActivity(BirthPlanDetailActivity.class, detail).setup().get();
        ListView list = answers.listView;
        assertEquals(3, list.getCount());
        // Tapping answer 1 sets its status to 1.
        list.performItemClick(null, 1, 0);
        assertEquals(1, DbQueries.findBirthPlanAnswer(1).status);
        list.performItemClick(null, 2, 0);
        // A second tap on answer 2 toggles it back to 0, so only answer 1 counts for question 2.
        list.performItemClick(null, 2, 0);
        assertEquals(0, DbQueries.findBirthPlanAnswer(2).status);
        assertEquals(1, DbQueries.countBirthPlanAnswered(2));

        // back on the list, the badge is refreshed
        controller.pause().resume();
        assertEquals("1", badge(screen, 1));

        // The header is taken from the ListView's own adapter, which includes it, not from
        // screen.adapter.
        View header = screen.listView.getAdapter().getView(0, null, screen.listView);
        header.performClick();
        Intent mine = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyBirthPlanActivity.class.getName(), mine.getComponent().getClassName());
        String page = myPlanPage(mine);
        // A filled dot marks a chosen answer and a hollow dot marks one that was not chosen.
        assertTrue(page.contains("●  Chồng"));
        assertTrue(page.contains("○  Mẹ đẻ"));
        // only question ids 2..27 are printed as questions: not the info row nor the note row
        assertFalse(page.contains("Thông tin cá nhân:</font></b></p>"));
        assertFalse(page.contains("Chú ý - Mong muốn khác:</font>"));
    }

    private String myPlanPage(Intent intent) {
        MyBirthPlanActivity mine = Robolectric.buildActivity(MyBirthPlanActivity.class, intent).setup().get();
        // The page is read from the last HTML that the activity passed to loadDataWithBaseURL.
        return shadowOf(mine.webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void personalInfoAndNoteAreSavedAndShownWithTheDueDate() {
        BirthPlanActivity screen = openPlan();

        Intent info = tap(screen, 1);
        // List position 1 is the info row, and its intent carries EXTRA_IS_INFO set to true.
        assertTrue(info.getBooleanExtra("EXTRA_IS_INFO", false));
        BirthPlanInfoActivity form = Robolectric.buildActivity(BirthPlanInfoActivity.class, info).setup().get();
        // The info form hides the additional-note section.
        assertEquals(View.GONE, form.llMainAdditional.getVisibility());
        form.inputName.setText("Lan");
        form.inputPartner.setText("Minh");
        form.inputDoctor.setText("BS Hoa");
        form.inputHospital.setText("Từ Dũ");
        form.lblRight.performClick();
        assertTrue(form.isFinishing());

        Intent note = tap(screen, 5);
        // The default here is true, so reading false shows the note row sets EXTRA_IS_INFO to
        // false.
        assertFalse(note.getBooleanExtra("EXTRA_IS_INFO", true));
        BirthPlanInfoActivity noteForm = Robolectric.buildActivity(BirthPlanInfoActivity.class, note).setup().get();
        // The note form hides the main field list and shows only the note input.
        assertEquals(View.GONE, noteForm.scrollviewMain.getVisibility());
        noteForm.inputAdditional.setText("Muốn sinh thường");
        noteForm.lblRight.performClick();

        BirthPlan plan = DbQueries.findBirthPlan();
        assertEquals("Lan", plan.fullName);
        assertEquals("Minh", plan.partnerName);
        assertEquals("Muốn sinh thường", plan.additionalNote);
        // The four filled info fields give a badge of 4 on row 0, and the one note gives 1 on row
        // 4.
        assertEquals("4", badge(openPlan(), 0));
        assertEquals("1", badge(openPlan(), 4));

        Today today = DbQueries.findToday();
        // The due date is stored as "yyyy/MM/dd HH:mm:ss", and the page prints it as dd/MM/yyyy.
        today.dueDate = "2027/03/01 00:00:00";
        today.status = 1;
        today.save();
        // An intent without extras is enough for the page.
        String page = myPlanPage(new Intent());
        assertTrue(page.contains("Họ tên: Lan<br>Người giám hộ: Minh<br>Tên bác sĩ: BS Hoa<br>Tên bệnh viện: Từ Dũ<br>"));
        assertTrue(page.contains("Ngày dự sinh: 01/03/2027<br>"));
        assertTrue(page.contains("Muốn sinh thường"));
    }

    @Test
    public void theInfoButtonOpensTheExplanationArticle() {
        BirthPlanActivity screen = openPlan();
        screen.findViewById(R.id.imageRight).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Article 1 is the one the button opens, compared by title.
        assertEquals(DbQueries.findArticleById(1).title, ((Articles) intent.getSerializableExtra("EXTRA_ARTICLE")).title);
    }
}
