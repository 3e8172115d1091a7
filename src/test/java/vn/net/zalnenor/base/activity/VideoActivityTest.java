/*
 * Checks the video screen. EXTRA_ARTICLE_ID picks the topic, and the grid lists
 * DbQueries.listVideosByType for it. For the fetus topic the preselected video follows the
 * pregnancy week from the due date, while other topics start at their first video. After a delay
 * the selected video's embed page is loaded into youtubePlayerView through loadDataWithBaseURL,
 * and tapping a grid cell loads another.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.ArticleActivityTest.text;

import android.content.Intent;
import android.os.Looper;

import com.h2team.android.camnangbabau.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import db.query.DbQueries;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * Takes days of pregnancy and turns them into days left with 280 - pregnancyDays.
     */
    private static VideoActivity open(int type, int pregnancyDays) {
        FetusScreens.dueIn(280 - pregnancyDays);
        Intent intent = new Intent().putExtra("EXTRA_ARTICLE_ID", type);
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    /**
     * Returns the HTML most recently loaded into the player view.
     */
    private static String played(VideoActivity screen) {
        return shadowOf(screen.youtubePlayerView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theWeeksVideoPlaysAndATapPlaysAnother() throws Exception {
        // 20 days: week 3
        VideoActivity screen = open(1, 20);
        assertEquals("THAI NHI TRONG BỤNG", text(screen.getWindow().getDecorView(), R.id.lblTitle));
        assertEquals(DbQueries.listVideosByType(1).size(), screen.gridView.getAdapter().getCount());
        assertEquals("Thai nhi tuần 3", screen.selectedVideo.name);
        // Opening the thumbnail asset throws IOException if it is missing, failing the test.
        screen.getAssets().open("Videos_Thumb/0_week_image_3.jpg").close();

        // The first video is loaded only after a delay, so three seconds of main-looper time are
        // run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(played(screen).contains("src=\"https://www.youtube.com/embed/week3?autoplay=1\""));

        // Grid position 10 plays week 11: the week is the position plus one.
        screen.gridView.performItemClick(null, 10, 10);
        assertTrue(played(screen).contains("https://www.youtube.com/embed/week11?autoplay=1"));
    }

    @Test
    public void pastWeek41TheLastWeeksVideoIsChosenAndOtherTopicsStartAtTheFirst() {
        // 300 days is past week 41, so the last week's video is chosen.
        assertEquals("Thai nhi tuần 41", open(1, 300).selectedVideo.name);

        // Topic 3 ignores the pregnancy week and starts at its first video.
        VideoActivity music = open(3, 20);
        assertEquals("NHẠC CHO THAI NHI", text(music.getWindow().getDecorView(), R.id.lblTitle));
        assertEquals(2, music.gridView.getAdapter().getCount());
        assertEquals("music1", music.selectedVideo.videoHashId);
    }
}
