/*
 * Plays a frame-by-frame animation as an ImageView background by chaining postDelayed runnables.
 * Each runnable shows one frame and posts the next, so a constructor starts playback at once, and
 * the delay before a frame is that frame's duration. The constructors choose fixed or per-frame
 * durations, and either endless looping with a frameDelay gap before restarting or a repeat flag
 * that loops or stops after one pass. pause, resume and release only set flags that the next
 * runnable reads; a paused runnable stores its chain and index in pendingState and pendingFrame,
 * and resume re-posts from them.
 */
package com.obdavel.xianyidian.presenter.animation;

import android.widget.ImageView;

public class SplashAnimator {
    private AnimationListener listener;
    private ImageView imageView;
    private int[] frameResources;
    /**
     * Indexed by frame index, so it needs at least as many entries as frameResources.
     */
    private int[] frameDurations;
    private int frameDuration;
    /**
     * Extra wait before frame 0 after the last frame in the delay chains; 0 or less means frame 0
     * waits its normal duration.
     */
    private int frameDelay;
    private int lastFrameIndex;
    private boolean repeat;
    /**
     * Set after the last frame of a delay chain so the next post for frame 0 waits frameDelay;
     * cleared when that frame runs.
     */
    private boolean delayActive;

    private boolean paused;
    private boolean stopped;
    /**
     * Which chain resume() re-posts; 0 means nothing is recorded.
     */
    private int pendingState;
    private int pendingFrame;

    private static final int STATE_ARRAY_DELAY = 1;
    private static final int STATE_SINGLE_DELAY = 2;
    private static final int STATE_ARRAY_REPEAT = 3;
    private static final int STATE_SINGLE_REPEAT = 4;


    public SplashAnimator(ImageView imageView, int[] frameResources, int frameDuration, boolean repeat) {
        this.imageView = imageView;
        this.frameResources = frameResources;
        this.frameDuration = frameDuration;
        // An empty frame array gives -1 here, and the first runnable then fails on
        // frameResources[0].
        this.lastFrameIndex = frameResources.length - 1;
        this.repeat = repeat;
        scheduleRepeatingSingleFrame(0);
    }

    public SplashAnimator(ImageView imageView, int[] frameResources, int[] frameDurations, boolean repeat) {
        this.imageView = imageView;
        this.frameResources = frameResources;
        this.frameDurations = frameDurations;
        this.lastFrameIndex = frameResources.length - 1;
        this.repeat = repeat;
        scheduleRepeatingArrayFrame(0);
    }

    public SplashAnimator(ImageView imageView, int[] frameResources, int frameDuration, int frameDelay) {
        this.imageView = imageView;
        this.frameResources = frameResources;
        this.frameDuration = frameDuration;
        this.frameDelay = frameDelay;
        this.lastFrameIndex = frameResources.length - 1;
        scheduleSingleFrame(0);
    }

    public SplashAnimator(ImageView imageView, int[] frameResources, int[] frameDurations, int frameDelay) {
        this.imageView = imageView;
        this.frameResources = frameResources;
        this.frameDurations = frameDurations;
        this.frameDelay = frameDelay;
        this.lastFrameIndex = frameResources.length - 1;
        scheduleArrayFrame(0);
    }

    private void scheduleArrayFrame(final int index) {
        // With durations {100, 200, 300} and frameDelay 1000, frames 0, 1 and 2 appear at 100, 300
        // and 600 ms, onRepeat fires at 600, and frame 0 returns with onStart at 1600.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A paused runnable posts nothing further; the chain waits until resume() re-posts
                // this index, which then waits its full delay again.
                if (paused) {
                    pendingState = STATE_ARRAY_DELAY;
                    pendingFrame = index;
                } else {
                    delayActive = false;
                    // onStart fires each time frame 0 is shown, so once per loop, not only on the
                    // first pass.
                    if ((index == 0) && (listener != null)) {
                        listener.onStart();
                    }
                    imageView.setBackgroundResource(frameResources[index]);
                    if (index == lastFrameIndex) {
                        if (listener != null) {
                            listener.onRepeat();
                        }
                        delayActive = true;
                        scheduleArrayFrame(0);
                    } else {
                        scheduleArrayFrame(index + 1);
                    }
                }
            }
        }, ((delayActive && (frameDelay > 0)) ? frameDelay : frameDurations[index]));
    }

    /**
     * Same cycle as scheduleArrayFrame, but every frame waits frameDuration.
     */
    private void scheduleSingleFrame(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    if (paused) {
                        pendingState = STATE_SINGLE_DELAY;
                        pendingFrame = index;
                    }
                } else {
                    delayActive = false;
                    if ((index == 0) && (listener != null)) {
                        listener.onStart();
                    }
                    imageView.setBackgroundResource(frameResources[index]);
                    if (index == (lastFrameIndex)) {
                        if (listener != null) {
                            listener.onRepeat();
                        }
                        delayActive = true;
                        scheduleSingleFrame(0);
                    } else {
                        scheduleSingleFrame(index + 1);
                    }
                }
            }
        }, ((delayActive && (frameDelay > 0)) ? frameDelay : frameDuration));
    }

    /**
     * Unlike the delay chains, frame 0 follows the last frame after its normal duration. Without
     * repeat, the chain ends after the last frame with stopped set and onStop called.
     */
    private void scheduleRepeatingArrayFrame(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    if (paused) {
                        pendingState = STATE_ARRAY_REPEAT;
                        pendingFrame = index;
                    }
                } else {
                    if ((index == 0) && (listener != null)) {
                        listener.onStart();
                    }
                    imageView.setBackgroundResource(frameResources[index]);
                    if (index == lastFrameIndex) {
                        if (repeat) {
                            if (listener != null) {
                                listener.onRepeat();
                            }
                            scheduleRepeatingArrayFrame(0);
                        } else {
                            stopped = true;
                            if (listener != null) {
                                listener.onStop();
                            }
                        }
                    } else {
                        scheduleRepeatingArrayFrame(index + 1);
                    }
                }
            }
        }, (frameDurations[index]));
    }

    /**
     * Fixed-duration counterpart of scheduleRepeatingArrayFrame.
     */
    private void scheduleRepeatingSingleFrame(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    if (paused) {
                        pendingState = STATE_SINGLE_REPEAT;
                        pendingFrame = index;
                    }
                } else {
                    if ((index == 0) && (listener != null)) {
                        listener.onStart();
                    }
                    imageView.setBackgroundResource(frameResources[index]);
                    if (index == (lastFrameIndex)) {
                        if (repeat) {
                            if (listener != null) {
                                listener.onRepeat();
                            }
                            scheduleRepeatingSingleFrame(0);
                        } else {
                            stopped = true;
                            if (listener != null) {
                                listener.onStop();
                            }
                        }
                    } else {
                        scheduleRepeatingSingleFrame(index + 1);
                    }
                }
            }
        }, frameDuration);
    }

    /**
     * 設定回調接口
     */
    public void setAnimationListener(AnimationListener listener) {
        // Set right after construction on the UI thread, the listener still receives onStart for
        // frame 0, because the first frame runs from a later posted message.
        this.listener = listener;
    }

    /**
     * 設定動畫暫停
     */
    public void pause() {
        setPaused();
    }

    /**
     * Equivalent to {@link #pause()}, but for the state of pause mode instead of action.
     */
    public void setPaused() {
        paused = true;
    }

    /**
     * Returns whether or not the animation is paused.
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * 從暫停時的幀繼續動畫
     */
    public void resume() {
        if (paused) {
            paused = false;
            // If resume() comes before the posted frame has run, pendingState is still 0, nothing
            // is posted here, and that frame runs on time.
            switch (pendingState) {
                case STATE_ARRAY_DELAY:
                    scheduleArrayFrame(pendingFrame);
                    break;
                case STATE_SINGLE_DELAY:
                    scheduleSingleFrame(pendingFrame);
                    break;
                case STATE_ARRAY_REPEAT:
                    scheduleRepeatingArrayFrame(pendingFrame);
                    break;
                case STATE_SINGLE_REPEAT:
                    scheduleRepeatingSingleFrame(pendingFrame);
                    break;
            }
            pendingState = 0;
        }
    }

    /**
     * True until a non-repeating animation has shown its last frame or the animator is released.
     */
    public boolean isRunning() {
        // The delay chains never set stopped themselves; for them, only release() makes this
        // false.
        return !stopped;
    }

    /**
     * Stops the animation: frames still posted show no more and call no listener.
     */
    public void release() {
        stopped = true;
        paused = true;
        // With the listener cleared, release() sends no onStop.
        listener = null;
    }

    /**
     * 動畫回調接口
     */
    public interface AnimationListener {

        /**
         * 動畫開始時調用
         */
        void onStart();

        /**
         * 動畫停止時調用
         */
        void onStop();

        /**
         * 動畫重復時調用
         */
        void onRepeat();
    }
}
