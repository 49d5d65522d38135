/*
 * Drives a TitanicTextView's wave phase with a repeating ValueAnimator.
 */
package com.obdavel.xianyidian.common.widget.TitanicView;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Keeps the wave of a TitanicTextView moving, one wavelength a second, until cancelled.
 */
public class TitanicAnimator {

    private ValueAnimator animator;

    public void start(final TitanicTextView textView) {
        // Stops any earlier animation first, so calling start twice does not leave two animators
        // moving the same view.
        cancel();
        animator = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Going from 0 to 1 is one full sine period in the text view's wave, so the loop restarts
        // without a visible jump.
        animator.addUpdateListener(a -> textView.setMaskX((Float) a.getAnimatedValue()));
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
