/*
 * Draws a vertical dotted line. onDraw fills the whole view white, then paints grey circles down
 * its height, each with a diameter equal to the view width, in every second cell.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线 View
 */

public class DottedLineView extends View {
    public DottedLineView(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int dot = getWidth();
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        canvas.drawRect(0,0, dot * 1.0f ,getHeight() * 1.0f,paint);
        paint.setColor(Color.parseColor("#999999"));
        // The height is split into square cells as wide as the view, and only odd cells get a dot.
        // For example, width 10 and height 45 give count 5, with dots centred at y 15 and 35.
        int count = (getHeight() / dot) + 1;
        for (int i = 0;i < count ; i ++){
            if (i % 2 == 1){
                canvas.drawCircle(dot/2,i * dot + dot/2, dot/2,paint);
            }
        }
    }
}
