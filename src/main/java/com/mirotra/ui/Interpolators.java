/*
 * Shared interpolator instances for animations, each standard curve paired with a reversed form
 * built by ReversedInterpolator. A reversed curve is the original turned end for end, so an
 * accelerating curve becomes one that starts fast and ends slowly, still running from 0 to 1.
 */
package com.mirotra.ui;

import android.animation.TimeInterpolator;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {

    public static Interpolator linear = new LinearInterpolator();
    public static Interpolator accelerate = new AccelerateInterpolator();
    public static Interpolator reversedAccelerate = new ReversedInterpolator(accelerate);
    public static Interpolator decelerate = new DecelerateInterpolator();
    public static Interpolator reversedDecelerate = new ReversedInterpolator(decelerate);

    public static Interpolator fastOutSlowIn = new android.support.v4.view.animation.FastOutSlowInInterpolator();
    public static Interpolator reversedFastOutSlowIn = new ReversedInterpolator(fastOutSlowIn);
    public static Interpolator fastOutLinearIn = new FastOutLinearInInterpolator();
    public static Interpolator reversedFastOutLinearIn = new ReversedInterpolator(fastOutLinearIn);
    public static Interpolator linearOutSlowIn = new android.support.v4.view.animation.LinearOutSlowInInterpolator();
    public static Interpolator reversedLinearOutSlowIn = new ReversedInterpolator(linearOutSlowIn);

    private static class ReversedInterpolator implements Interpolator {
        private final TimeInterpolator interpolator;

        public ReversedInterpolator(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
        }

        @Override
        public float getInterpolation(float input) {
            // Reflection through the point (0.5, 0.5): with AccelerateInterpolator, whose curve is
            // input squared, input 0.25 gives 1 - 0.75 squared = 0.4375 instead of 0.0625.
            return 1f - interpolator.getInterpolation(1f - input);
        }
    }

}
