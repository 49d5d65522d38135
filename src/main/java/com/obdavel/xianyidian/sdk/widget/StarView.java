/*
 * Draws five stars in equal cells across the width, each as a grey star with an orange copy over
 * it, clipped from the star's left edge to its filled share. The value is clamped to 0-10 and
 * halved into stars.
 */
package com.obdavel.xianyidian.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars filled to a value in half stars, 0 to 10 (a 1-5 score times 2); a fraction fills
 * the star partly.
 */
public class StarView extends View {

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    protected float value;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFDDDDDD);
        fullPaint.setColor(0xFFFFB400);
    }

    public void setValue(float value) {
        this.value = Math.max(0, Math.min(10, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 16dp per star, 80dp by 16dp, unless the parent's spec dictates a size.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * 5, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    /**
     * The width of one star's cell.
     */
    protected float cellWidth() {
        return getWidth() / 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth();
        // The star fits its cell with a margin: a width of 200 and a height of 40 give cells of 40
        // and r = 18.
        float r = Math.min(cell, getHeight()) * 0.45f;
        star.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up and alternating between the outer
            // radius r and the inner radius 0.4r, centred on the origin.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = (float) (radius * Math.cos(angle)), y = (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        float stars = value / 2;
        for (int i = 0; i < 5; i++) {
            canvas.save();
            canvas.translate(cell * i + cell / 2, getHeight() / 2f);
            canvas.drawPath(star, emptyPaint);
            // Star i gets stars - i, clamped to 0..1: a value of 7 is 3.5 stars, so stars 0-2
            // fill, star 3 fills half and star 4 stays grey.
            float fill = Math.max(0, Math.min(1, stars - i));
            if (fill > 0) {
                canvas.clipRect(-r, -r, -r + 2 * r * fill, r);
                canvas.drawPath(star, fullPaint);
            }
            // Restoring drops both the translation and the clip before the next star.
            canvas.restore();
        }
    }
}
