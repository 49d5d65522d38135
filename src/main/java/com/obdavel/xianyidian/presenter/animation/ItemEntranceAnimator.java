/*
 * Plays staggered entrance animations over a view tree. animateAll walks the tree depth first, and
 * each leaf view gets its own animation. Each leaf's start delay grows by one step per leaf in
 * visiting order, so the leaves appear one after another. The animation kind for each leaf comes
 * from the type passed down the walk. HORIZON_CROSS is split into left and right slides for the
 * children of the group it reaches. The leaf counter is instance state that every walk reads and
 * advances.
 */
package com.obdavel.xianyidian.presenter.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * View树中各子View的进入动画
 */
public class ItemEntranceAnimator {

    /**
     * Counts the leaves this instance has animated and sets each leaf's delay. It is never reset,
     * so a second animateAll on the same instance continues the count. For example, after 6 leaves
     * the next walk's first leaf waits 600 ms.
     */
    private int leafIndex = 0;

    /**
     * Delay in milliseconds between successive leaves: the leaf at index 4 starts at 4 × 100 = 400
     * ms.
     */
    private int delayStep = 100;

    /**
     * Length in milliseconds of every leaf's animation, applied to the animator or to the whole
     * set.
     */
    private int duration = 300;

    public void animateAll(View view, AnimationType type) {
        // Initialised before the walk because the slide methods read their distance from
        // DisplayUtils.
        DisplayUtils.init(view.getContext());
        animateTree(view, 0, type);
    }

    // 递归遍历View树，叶子View按遍历顺序依次延迟播放动画
    private void animateTree(View view, int depth, AnimationType type) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (type == AnimationType.HORIZON_CROSS) {
                for(int i = 0; i < group.getChildCount(); ++i) {
                    // Sides alternate by child position: children 0, 2 and 4 slide from the left,
                    // and 1 and 3 slide from the right. Everything under a child inherits that
                    // child's side type, so nested groups do not alternate again.
                    animateTree(group.getChildAt(i), depth + 1, i % 2 == 0 ? AnimationType.HORIZION_LEFT : AnimationType.HORIZION_RIGHT);
                }
            } else {
                for (int i = 0; i < group.getChildCount(); ++i) {
                    animateTree(group.getChildAt(i), depth + 1, type);
                }
            }
        } else {
            // A ViewGroup with no children reaches no leaf and takes no index; only leaves use up
            // delay slots.
            animateView(view, delayStep * leafIndex, type);
            leafIndex++;
        }
    }

    private void animateView(View target, long startDelay, AnimationType type) {
        // HORIZON_CROSS has no case here. A leaf that receives it is not animated but still
        // advances leafIndex, for example when animateAll is called on a single non-group view
        // with that type.
        switch (type) {
            case ALPHA:
                fadeIn(target, startDelay);
                break;
            case ROTATE:
                rotateIn(target, startDelay);
                break;
            case HORIZION_LEFT:
                slideInFromLeft(target, startDelay);
                break;
            case HORIZION_RIGHT:
                slideInFromRight(target, startDelay);
                break;
            case SCALE:
                zoomIn(target, startDelay);
                break;
            case FLIP_HORIZON:
                flipHorizontal(target, startDelay);
                break;
            case FLIP_VERTICAL:
                flipVertical(target, startDelay);
                break;
        }
    }

    private void slideInFromLeft(View target, long delay) {
        // Alpha is set to 0 at once so the view stays hidden during the start delay instead of
        // showing in its final place.
        target.setAlpha(0);
        // Starts one slide distance to the left of the layout position and ends at translation 0,
        // fading in at the same time.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationX", -DisplayUtils.getSlideDistance(), 0);
        objectAnimator.setInterpolator(new LinearInterpolator());
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(target, "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        set.setStartDelay(delay);
        set.playTogether(objectAnimator, objectAnimatorAlpha);
        set.start();
    }

    private void slideInFromRight(View target, long delay) {
        target.setAlpha(0);
        // Mirror of the left slide: the view starts one slide distance to the right.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationX", DisplayUtils.getSlideDistance(), 0);
        objectAnimator.setInterpolator(new LinearInterpolator());
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(target, "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.setStartDelay(delay);
        set.setDuration(duration);
        set.playTogether(objectAnimator, objectAnimatorAlpha);
        set.start();
    }

    private void fadeIn(View target, long delay) {
        target.setAlpha(0);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "alpha", 0, 1);
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    private void rotateIn(View target, long delay) {
        target.setAlpha(0);
        AnimatorSet set = new AnimatorSet();
        // One full turn while scaling from 0 to 1 on both axes. Only the two scale animators use
        // the accelerating curve; rotation and alpha keep their default interpolator.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "rotation", 0, 360f);
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(target, "scaleX", 0f, 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(target, "scaleY", 0f, 1f);
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        objectAnimatorX.setInterpolator(new AccelerateInterpolator(1f));
        objectAnimatorY.setInterpolator(new AccelerateInterpolator(1f));
        set.setDuration(duration);
        set.playTogether(objectAnimator, objectAnimatorX, objectAnimatorY, objectAnimatorAlpha);
        set.setStartDelay(delay);
        set.start();
    }

    private void zoomIn(View target, long delay) {
        target.setAlpha(0);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(target, "scaleX", 0f, 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(target, "scaleY", 0f, 1f);
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        set.setDuration(duration);
        set.playTogether(objectAnimatorX, objectAnimatorY, objectAnimatorAlpha);
        set.setStartDelay(delay);
        set.start();
    }

    private void flipVertical(View target, long delay) {
        target.setAlpha(0);
        AnimatorSet set = new AnimatorSet();
        // Rotates about the X axis from -180 degrees back to 0, so the view turns into place while
        // fading in.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(target, "rotationX", -180f, 0f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        set.setDuration(duration);
        set.playTogether(objectAnimator1, objectAnimator2);
        set.setStartDelay(delay);
        set.start();
    }

    private void flipHorizontal(View target, long delay) {
        target.setAlpha(0);
        AnimatorSet set = new AnimatorSet();
        // Same as flipVertical, but the view rotates about the Y axis.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(target, "rotationY", -180f, 0f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        set.setDuration(duration);
        set.playTogether(objectAnimator1, objectAnimator2);
        set.setStartDelay(delay);
        set.start();
    }

    public enum AnimationType
    {
        ALPHA,
        ROTATE,
        HORIZION_LEFT,
        HORIZION_RIGHT,
        /**
         * animateTree expands this into HORIZION_LEFT and HORIZION_RIGHT for a group's children;
         * it has no animation of its own.
         */
        HORIZON_CROSS, // Left and Right cross entrance
        SCALE,
        FLIP_HORIZON,
        FLIP_VERTICAL
    }
}
