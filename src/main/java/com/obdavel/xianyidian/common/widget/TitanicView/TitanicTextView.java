/*
 * Draws the text twice on each frame: once faded over the whole view, then at full strength
 * clipped beneath a sine-wave surface.
 */
package com.obdavel.xianyidian.common.widget.TitanicView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text filled like a tank: faint above the fill level (maskY, 0 empty to 1 full) and in its full
 * colour below it, the surface a wave that the TitanicAnimator moves along (maskX).
 */
public class TitanicTextView extends TextView {

    private final Path fill = new Path();
    private float maskX;
    private float maskY;

    public TitanicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaskX(float maskX) {
        this.maskX = maskX;
        invalidate();
    }

    public void setMaskY(float maskY) {
        // Clamped, so 1.5 fills the text fully and -1 leaves it empty.
        this.maskY = Math.max(0, Math.min(1, maskY));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Alpha 0x50 out of 255 gives the faded copy, about a third opaque.
        canvas.saveLayerAlpha(0, 0, w, h, 0x50);
        super.onDraw(canvas);
        canvas.restore();

        // The surface's y position: with h = 100 and maskY = 0.3 the level is at 70, 30 pixels
        // above the bottom.
        float level = h * (1 - maskY);
        // The wave height scales with the view: 4 pixels for a view 96 pixels tall.
        float amplitude = h / 24f;
        fill.reset();
        fill.moveTo(0, h);
        // Places a point every 4 pixels; x / w runs from 0 to 1, so the view shows one full wave,
        // shifted along by maskX.
        for (int x = 0; x <= w; x += 4) {
            fill.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * ((float) x / w + maskX)));
        }
        fill.lineTo(w, h);
        fill.close();
        canvas.save();
        // The second draw happens only inside the filled shape, at full opacity.
        canvas.clipPath(fill);
        super.onDraw(canvas);
        canvas.restore();
    }
}
