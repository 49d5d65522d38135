/*
 * Draws a bitmap that spins around the centre of the largest square that fits in its bounds. The
 * bitmap is scaled to the bounds and drawn through a clamped BitmapShader. onBoundsChange does all
 * the setup: it computes the square, rebuilds the shader, replaces the ValueAnimator and starts
 * it. Each animation frame stores the angle and invalidates the drawable, and draw applies that
 * angle to the canvas. Call start and stop only after bounds have been set, because animator is
 * null until then.
 */
package com.obdavel.common.widget.taglayout.spinner;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.obdavel.common.widget.taglayout.palette.BitmapUtils;

/**
 * Desc: LoadingDrawable.
 */
public class LoadingDrawable extends Drawable implements Animatable {

    private Bitmap bitmap;
    private RectF rect = new RectF();
    private ValueAnimator animator;
    /**
     * Rotation in degrees. It is written by the animator listener on each frame and read by draw.
     */
    private float angle;
    private Paint paint;
    /**
     * Top-left corner of the square inside the bounds. draw translates the canvas to this point,
     * so the rotation pivot is at the square's centre.
     */
    private int offsetX,offsetY;
    public LoadingDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring keeps the translate and rotate from leaking into the caller's
        // canvas.
        int saveCount = canvas.save();
        canvas.translate(offsetX,offsetY);
        canvas.rotate(angle,rect.width()/2,rect.height()/2);
        // drawPaint fills the whole clip with the shader. The rotation therefore turns the bitmap
        // pattern rather than a clipped shape.
        canvas.drawPaint(paint);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);

    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Bounds 0,0,100,60 become the square 20,0,80,60. It is centred and its side is the
        // shorter dimension.
        rect.set(getSquareBounds(bounds));
        offsetX = (int)rect.left;
        offsetY = (int)rect.top;
        int w = bounds.width();
        int h = bounds.height();
        // The bitmap is scaled to the full bounds, not to the square. The shader then starts at
        // the translated origin, which is the square's top-left.
        Bitmap zoomed = BitmapUtils.zoomBitmap(bitmap,w,h);
        BitmapShader shader = new BitmapShader(zoomed,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // Without this, the old animator would keep running beside the new one, and both listeners
        // would write angle.
        if (isRunning()){
            stop();
        }
        // Each cycle runs from 0 to 2880 degrees, which is eight turns, over 2000 units of
        // setDuration. The accelerate-decelerate interpolator and infinite RESTART repeats loop
        // the spin.
        animator = ValueAnimator.ofFloat(0,360*8).setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Records whether the previous frame was already past six turns. Only the first such
            // frame is pinned, and a restart back to 2160 degrees or below clears the flag.
            boolean atEnd = false;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                // the first frame past six turns is held at exactly six turns
                if (angle <= 360 * 6) {
                    atEnd = false;
                } else if (!atEnd) {
                    atEnd = true;
                    angle = 360 * 6;
                }
                invalidateSelf();
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        start();
    }

    private Rect getSquareBounds(Rect source) {
        int w = source.width();
        int h = source.height();

        int min = Math.min(w, h);
        int x = source.centerX();
        int y = source.centerY();
        // With an odd shorter side, integer division drops a pixel: a side of 61 gives r = 30 and
        // a square 60 wide.
        int r = min / 2;
        return new Rect(x - r, y - r, x + r, y + r);
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void stop() {
        animator.end();
    }

    @Override
    public boolean isRunning() {
        // Needs the null check because the first onBoundsChange calls this before any animator
        // exists.
        return animator != null && animator.isRunning();
    }
}
