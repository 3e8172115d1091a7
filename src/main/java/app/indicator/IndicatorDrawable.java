/*
 * Base class for an animated drawable. Subclasses supply the painting through drawIndicator and a
 * list of ValueAnimators through createAnimators. This class owns one shared fill Paint, the
 * bounds rect and the animator lifecycle. Animators are created on the first start and kept for
 * every later restart. Update listeners registered with putUpdateListener are attached at each
 * start and removed at each stop. Framework bounds changes are copied into the bounds field that
 * subclasses read while drawing.
 */
package app.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class IndicatorDrawable extends Drawable implements Animatable {
    /**
     * Shared zero-size placeholder, so width and height read 0 until bounds arrive. setBoundsRect
     * swaps in a new Rect instead of mutating this one, so the shared instance always stays empty.
     */
    private static final Rect EMPTY_BOUNDS = new Rect();
    /**
     * Null until the first start. If createAnimators returns null it stays null for good, because
     * initialization runs only once.
     */
    private ArrayList<ValueAnimator> animators;
    private boolean initialized;
    /**
     * Keyed by animator and kept here because stopAnimators strips every update listener from the
     * animators. startAnimators reattaches them from this map on each start.
     */
    private HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap();
    private int alpha = 255;
    protected Rect bounds = EMPTY_BOUNDS;
    private Paint paint = new Paint();

    public abstract void drawIndicator(Canvas canvas, Paint paint);

    public abstract ArrayList<ValueAnimator> createAnimators();

    public IndicatorDrawable() {
        // White until setIndicatorColor is called.
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    public void draw(Canvas canvas) {
        // The same Paint goes to the subclass on every frame, so a color set through
        // setIndicatorColor applies to everything it draws.
        drawIndicator(canvas, this.paint);
    }

    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    public int getAlpha() {
        return this.alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    private void initAnimators() {
        // The flag, not a null check, guards creation, so createAnimators runs at most once per
        // instance even when it returns null.
        if (!this.initialized) {
            this.animators = createAnimators();
            this.initialized = true;
        }
    }

    public void start() {
        initAnimators();
        // Only the first animator is checked, which stops a second start from restarting a set
        // that is already running. With an empty list the check is false and startAnimators loops
        // zero times.
        if (this.animators != null && !isFirstAnimatorStarted()) {
            startAnimators();
            invalidateSelf();
        }
    }

    private void stopAnimators() {
        if (this.animators != null) {
            Iterator<ValueAnimator> it = this.animators.iterator();
            while (it.hasNext()) {
                ValueAnimator valueAnimator = it.next();
                // Null and never-started animators are skipped. Listeners are removed before
                // end(), because end() jumps to the final value and would otherwise deliver one
                // last update callback.
                if (valueAnimator != null && valueAnimator.isStarted()) {
                    valueAnimator.removeAllUpdateListeners();
                    valueAnimator.end();
                }
            }
        }
    }

    private void startAnimators() {
        for (int i = 0; i < this.animators.size(); i++) {
            ValueAnimator valueAnimator = this.animators.get(i);
            ValueAnimator.AnimatorUpdateListener animatorUpdateListener = this.updateListeners.get(valueAnimator);
            // The listener is added before start so it sees the first frame. An animator with no
            // entry in the map starts with no listener.
            if (animatorUpdateListener != null) {
                valueAnimator.addUpdateListener(animatorUpdateListener);
            }
            valueAnimator.start();
        }
    }

    private boolean isFirstAnimatorStarted() {
        // Callers check that animators is non-null first. An empty list reports false.
        Iterator<ValueAnimator> it = this.animators.iterator();
        if (it.hasNext()) {
            return it.next().isStarted();
        }
        return false;
    }

    public void stop() {
        stopAnimators();
    }

    public boolean isRunning() {
        // The first animator stands for the whole set; with none created yet nothing runs.
        if (this.animators == null) {
            return false;
        }
        Iterator<ValueAnimator> it = this.animators.iterator();
        if (it.hasNext()) {
            return it.next().isRunning();
        }
        return false;
    }

    public void setIndicatorColor(int color) {
        this.paint.setColor(color);
    }

    public void refresh() {
        invalidateSelf();
    }

    public void putUpdateListener(ValueAnimator valueAnimator, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        // A listener put while the animators run is attached only at the next start that follows a
        // stop.
        this.updateListeners.put(valueAnimator, animatorUpdateListener);
    }

    public void setBoundsRect(int left, int top, int right, int bottom) {
        // A fresh Rect each time keeps the shared EMPTY_BOUNDS untouched.
        this.bounds = new Rect(left, top, right, bottom);
    }

    public int getBoundsWidth() {
        return this.bounds.width();
    }

    public int getBoundsHeight() {
        return this.bounds.height();
    }

    protected void onBoundsChange(Rect rect) {
        // Copies the framework's new rect into bounds, so getBoundsWidth and getBoundsHeight
        // follow size changes.
        super.onBoundsChange(rect);
        updateBounds(rect);
    }

    public void updateBounds(Rect rect) {
        setBoundsRect(rect.left, rect.top, rect.right, rect.bottom);
    }
}
