// Part of the stand-in for the Sobot chat SDK (not served by any registry): runs an animation again each time it ends,
// until it is cancelled.
package com.sobot.chat.adapter.message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class LoopAnimatorListener extends AnimatorListenerAdapter {
    private boolean cancelled;

    LoopAnimatorListener(ChatMessageAdapter adapter) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            animation.start();
        }
    }
}
