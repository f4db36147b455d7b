/*
 * Forwards each animation frame from a ValueAnimator to one of two static handlers, chosen by the
 * kind given at construction, passing the stored target and integer argument along unchanged.
 */
package com.example.verificationcodejavademo.widget;

import android.animation.ValueAnimator;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int branch;
    public final int argument;
    public final Runnable target;

    public AnimatorUpdateDispatcher(
            Runnable callback,
            int argument,
            int kind) {
        this.branch = kind;
        this.target = callback;
        this.argument = argument;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind 0 goes to DragImageView$2 and every other kind to DragImageView$3; the target must
        // be an instance of the chosen class or the cast throws ClassCastException.
        switch (this.branch) {
            case 0:
                DragImageView$2.applyAnimatedValue(
                        (DragImageView$2) this.target,
                        this.argument,
                        valueAnimator
                );
                return;
            default:
                DragImageView$3.applyAnimatedValue(
                        (DragImageView$3) this.target,
                        this.argument,
                        valueAnimator
                );
                return;
        }
    }
}
