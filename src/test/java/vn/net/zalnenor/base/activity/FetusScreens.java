/*
 * Helpers used by the fetus-screen tests. dueIn saves the due date in the stored Today row before
 * a screen is built. fromToday and tile open a screen through its real launching button, so the
 * test sees the intent and extras that button sends. click, tapStrip, swipe and leavesDragToView
 * drive views directly. The helpers build activities and use Robolectric shadows, so they only
 * work inside a Robolectric test.
 */
package vn.net.zalnenor.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

import org.robolectric.Robolectric;

import app.util.DateUtils;
import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Today;
import vn.net.zalnenor.base.view.HorizontalListView;

/** What the fetus screens' tests share: a stored due date, the THAI NHI tab's tiles, gestures. */
final class FetusScreens {

    /** Stores a due date that many days from now (now's time of day), as the settings do. */
    static Calendar dueIn(int days) {
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_MONTH, days);
        Today today = DbQueries.findToday();
        today.dueDate = DateUtils.formatDateTime(due.getTime());
        today.status = 1;
        // The row is saved, so any screen built after this call reads the new due date.
        today.save();
        return due;
    }

    /** The intent that the THAI NHI tab's tile at this position starts. */
    static Intent tile(int position) {
        FetusActivity fetus = Robolectric.buildActivity(FetusActivity.class).setup().get();
        fetus.gridView.performItemClick(null, position, position);
        // Null if the tile starts nothing.
        return shadowOf(fetus).getNextStartedActivity();
    }

    /** The screen that the Today tab's button with this id opens. */
    static <T extends Activity> T fromToday(int button, Class<T> screen) {
        TodayActivity today = Robolectric.buildActivity(TodayActivity.class).setup().get();
        click(today.findViewById(button));
        // The intent that Today started is passed to the target screen, so it gets exactly the
        // extras that the button put; if the button started nothing, the intent is null.
        return Robolectric.buildActivity(screen, shadowOf(today).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks a view and runs what the click posted: ButterKnife's click guard is shared by all
     * screens and opens again only through the main looper.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapStrip(HorizontalListView strip, int position) {
        stripCell(strip, position).performClick();
    }

    static View stripCell(HorizontalListView strip, int position) {
        // The strip's first child is the row that holds every cell, so a position indexes the
        // cells directly, including ones past the visible width.
        return ((ViewGroup) strip.getChildAt(0)).getChildAt(position);
    }

    /** A horizontal swipe on a view: toX below fromX is a swipe to the left. */
    static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // Both events are at y 100 and the up event comes 100 ms after the down, so only the
        // horizontal distance toX − fromX decides the direction.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /** Whether the view's touch listener leaves a drag to the view itself, so that it scrolls. */
    static boolean leavesDragToView(View view) {
        long now = SystemClock.uptimeMillis();
        // A listener that returns false has not consumed the move event, which leaves it to the
        // view; the helper negates that result.
        return !shadowOf(view).getOnTouchListener().onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 300, 0));
    }
}
