/* Stand-in for com.wang.avi.indicators.BallPulseIndicator (AVLoadingIndicatorView library, not served
   here): the view's default indicator, three dots that pulse one after another. */
package com.wang.avi.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

import app.indicator.IndicatorDrawable;

public class BallPulseIndicator extends IndicatorDrawable {
    private final float[] scaleFloats = {1f, 1f, 1f};

    @Override
    public void drawIndicator(Canvas canvas, Paint paint) {
        float spacing = 4;
        float radius = (Math.min(getBoundsWidth(), getBoundsHeight()) - spacing * 2) / 6;
        float x = getBoundsWidth() / 2 - (radius * 2 + spacing);
        float y = getBoundsHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(x + radius * 2 * i + spacing * i, y);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = {120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            putUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    refresh();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
