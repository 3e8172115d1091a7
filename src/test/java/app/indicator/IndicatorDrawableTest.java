/*
 * Tests an IndicatorDrawable subclass inside AVLoadingIndicatorView under Robolectric.
 * GrowingBar's one animator drives progress from 0 to 1. Each update records the step and calls
 * refresh, and each draw records the paint colour, so the test can tell whether the animation ran
 * and which colour reached drawIndicator. show and hide are checked to start and stop the
 * animators.
 */
package app.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndicatorDrawableTest {

    /** A bar that grows from 0 to its full width; notes each step and each bar drawn. */
    static class GrowingBar extends IndicatorDrawable {
        final List<Float> steps = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();
        float progress;

        @Override
        public void drawIndicator(Canvas canvas, Paint paint) {
            colors.add(paint.getColor());
            // The bar's width is progress times the bounds width, so at 0.5 it covers half the
            // bounds.
            canvas.drawRect(0, 0, getBoundsWidth() * progress, getBoundsHeight(), paint);
        }

        @Override
        public ArrayList<ValueAnimator> createAnimators() {
            ValueAnimator grow = ValueAnimator.ofFloat(0, 1);
            grow.setDuration(300);
            putUpdateListener(grow, animation -> {
                progress = (float) animation.getAnimatedValue();
                steps.add(progress);
                refresh();
            });
            ArrayList<ValueAnimator> animators = new ArrayList<>();
            animators.add(grow);
            return animators;
        }
    }

    @Test
    public void theLoadingViewAnimatesAndDrawsItsIndicatorWhileShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AVLoadingIndicatorView loading = new AVLoadingIndicatorView(activity);
        // Starting GONE means the later show call is what makes the view visible.
        loading.setVisibility(View.GONE);
        activity.setContentView(loading, new FrameLayout.LayoutParams(48, 48));

        GrowingBar bar = new GrowingBar();
        bar.setIndicatorColor(Color.RED);
        loading.setIndicator(bar);
        loading.show();
        assertTrue(bar.isRunning());
        // The paused main looper runs its pending work here, and that is when the animator's
        // updates are delivered.
        shadowOf(Looper.getMainLooper()).idle();
        // the bar went through its steps up to full width, and draws in the colour it was given
        assertTrue(bar.steps.size() > 2);
        assertEquals(1f, bar.progress, 0f);
        // Drawing onto an off-screen bitmap makes drawIndicator run, which records the paint
        // colour.
        loading.draw(new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
        assertEquals(Integer.valueOf(Color.RED), bar.colors.get(bar.colors.size() - 1));

        // shown again, it starts over; hidden, it stops at once and no step reaches it
        loading.hide();
        loading.show();
        assertTrue(bar.isRunning());
        // Counted while running; after hide and another idle the count must stay the same, showing
        // that no update reaches the bar once it is stopped.
        int steps = bar.steps.size();
        loading.hide();
        assertFalse(bar.isRunning());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(steps, bar.steps.size());
    }

    @Test
    public void anIndicatorNeverStartedIsNotRunning() {
        // A new drawable has started no animators, so it does not report running.
        assertFalse(new GrowingBar().isRunning());
    }
}
