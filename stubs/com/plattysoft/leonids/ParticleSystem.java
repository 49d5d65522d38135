// Stand-in for Leonids' ParticleSystem (com.plattysoft.leonids, not served by any registry). The particle animation
// is decoration that a renderer would draw: here emitting shows one still particle (the drawable) in the top left
// corner of the parent view group, until cancel().
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ParticleSystem {
    private final Activity activity;
    private final int drawableResId;
    private ViewGroup parent;
    private ImageView particle;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.drawableResId = drawableResId;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        return this;
    }

    public ParticleSystem setFadeOut(long milliseconds) {
        return this;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float minSpeed, float maxSpeed) {
        return this;
    }

    public ParticleSystem setStartTime(long milliseconds) {
        return this;
    }

    public ParticleSystem setParentViewGroup(ViewGroup parent) {
        this.parent = parent;
        return this;
    }

    /**
     * This stub ignores the emitter, gravity and rate, and the speed, fade, scale, rotation and
     * start settings; Leonids emits moving particles from the emitter's edge given by gravity.
     */
    public void emitWithGravity(View emitter, int gravity, int particlesPerSecond) {
        ViewGroup group = parent != null ? parent : (ViewGroup) activity.getWindow().getDecorView();
        cancel();
        particle = new ImageView(activity);
        particle.setImageResource(drawableResId);
        group.addView(particle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void cancel() {
        if (particle != null && particle.getParent() instanceof ViewGroup) {
            ((ViewGroup) particle.getParent()).removeView(particle);
        }
        particle = null;
    }
}
