/*
 * Robolectric tests of the kick counter. The first tap on txtCount starts a session, and each tap
 * counts a kick. control stops the session and stores a Kicks row with the count and
 * comma-separated time steps. A list row opens KicksCountDetailActivity, which shows one row per
 * kick and deletes the session after a confirm dialog. The tests also check that back during a
 * session asks before stopping and saves nothing, and that destroying the screen cancels its
 * Timer.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.BabyTabTestSupport.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Kicks;

@RunWith(RobolectricTestRunner.class)
public class KicksCountActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void threeTapsAreStoredListedShownAndDeleted() {
        KicksCountActivity screen = Robolectric.buildActivity(KicksCountActivity.class).setup().get();
        // run_info stays hidden until the first tap starts a session.
        assertEquals(View.INVISIBLE, screen.run_info.getVisibility());
        click(screen.txtCount);
        assertEquals(View.VISIBLE, screen.run_info.getVisibility());
        click(screen.txtCount);
        click(screen.txtCount);
        assertEquals("3", screen.txtCount.getText().toString());
        // Stopping the session writes the row and hides run_info again.
        click(screen.control);

        List<Kicks> stored = DbQueries.listKicks();
        assertEquals(1, stored.size());
        assertEquals(3, stored.get(0).kickCounts);
        // One time step is stored per kick.
        assertEquals(3, stored.get(0).timeSteps.split(",").length);
        assertEquals(View.INVISIBLE, screen.run_info.getVisibility());
        assertEquals(1, screen.listview.getAdapter().getCount());
        View row = screen.listview.getAdapter().getView(0, null, screen.listview);
        assertEquals("3", text(row, R.id.kicks_count));

        // Clicking the row starts the detail screen, which is then built from that intent.
        screen.listview.performItemClick(row, 0, 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        KicksCountDetailActivity detail = Robolectric.buildActivity(KicksCountDetailActivity.class, started).setup().get();
        // The detail lays out one child row per kick, not an adapter.
        assertEquals(3, detail.listView.getChildCount());

        click(detail.findViewById(R.id.delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Xóa?", ((TextView) confirm.findViewById(R.id.dialogLoingoTitle)).getText().toString());
        // In this dialog, dialogBtnCloseApp is the button that confirms the delete.
        confirm.findViewById(R.id.dialogBtnCloseApp).performClick();
        assertEquals(0, DbQueries.listKicks().size());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void backWhileCountingAsksAndStoppingLeavesWithoutSaving() {
        KicksCountActivity screen = Robolectric.buildActivity(KicksCountActivity.class).setup().get();
        click(screen.txtCount);
        screen.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Dừng?", ((TextView) confirm.findViewById(R.id.dialogLoingoTitle)).getText().toString());
        // dialogBtnDonotCloseApp dismisses the dialog and keeps the session running.
        confirm.findViewById(R.id.dialogBtnDonotCloseApp).performClick();
        assertTrue(!screen.isFinishing());
        screen.onBackPressed();
        // This time the stop is confirmed, so the screen finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogBtnCloseApp).performClick();
        assertTrue(screen.isFinishing());
        // Stopping through back discards the counted kick.
        assertEquals(0, DbQueries.listKicks().size());
    }

    @Test
    public void aSessionRunningWhenTheScreenGoesAwayStopsItsClock() {
        ActivityController<KicksCountActivity> controller = Robolectric.buildActivity(KicksCountActivity.class).setup();
        click(controller.get().txtCount);
        // The timer is taken from the activity before it is destroyed, so it can still be checked
        // afterwards.
        Timer clock = controller.get().timer;
        controller.pause().stop().destroy();
        // a cancelled Timer takes no more tasks
        assertThrows(IllegalStateException.class, () -> clock.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void eachKickShowsItsClockTimeAndTheGapToThePreviousOne() {
        Kicks kicks = new Kicks();
        Calendar start = Calendar.getInstance();
        start.set(2024, Calendar.MARCH, 5, 9, 0, 0);
        kicks.startTime = start.getTime();
        kicks.kickCounts = 3;
        // Time steps are seconds from startTime.
        kicks.timeSteps = "0,75,3725";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KicksCountDetailActivity.class).putExtra("EXTRA_TAG", kicks);
        LinearLayout rows = Robolectric.buildActivity(KicksCountDetailActivity.class, intent).setup().get().listView;

        // 75 s after 09:00:00 is 09:01:15, and 3725 s (1 h 2 min 5 s) is 10:02:05. Each gap is
        // measured from the previous kick: 3725 − 75 = 3650 s, which is 01:00:50.
        String[][] expected = {{"1", "09:00:00", "00:00:00"}, {"2", "09:01:15", "00:01:15"}, {"3", "10:02:05", "01:00:50"}};
        for (int i = 0; i < expected.length; i++) {
            View row = rows.getChildAt(i);
            assertEquals(expected[i][0], text(row, R.id.kicks_count));
            assertEquals(expected[i][1], text(row, R.id.time));
            assertEquals(expected[i][2], text(row, R.id.duration));
        }
    }
}
