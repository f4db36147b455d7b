package com.talvaro.saas.customer.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * The blinking cursor of the code boxes.
 */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    /** Makes the view blink until clearAnimation is called. */
    public static void flicker(View view) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    public static void clearAnimation(View view) {
        view.clearAnimation();
        view.setVisibility(View.INVISIBLE);
    }
}
