/*
 * Draws a circular charging gauge: a thin outer ring, an arc covering percent of the circle
 * clockwise from the top, the whole percentage centred as text, and a small dot running along the
 * filled arc. The constructors start this view as a Runnable that reposts itself every 10 ms,
 * advancing angle and invalidating, so the dot keeps moving for as long as the view exists.
 * setPercent changes the fill and redraws at once.
 */
package com.obdavel.xianyidian.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.sdk.util.DensityUtil;

public class ChargingProgressView extends View implements Runnable {

    /**
     * Interval between animation ticks; angle advances one step per tick.
     */
    private static final long DELAY_MS = 10l;

    // 跑动圆点的角度计数
    private int angle;

    // 大小
    private int size = 258; // > 0

    // 比例
    private float percent = 0f;

    /**
     * Steps in one full turn; at 360 each step of angle is one degree.
     */
    private int maxAngle = 360;

    public ChargingProgressView(Context context) {
        super(context);
        startAnimation();
    }

    public ChargingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAnimation();
    }

    private void startAnimation() {
        postDelayed(this, DELAY_MS);
    }

    public void run() {
        angle++;
        // The dot wraps back to the top once it reaches the end of the filled sweep; with percent
        // 0.25 angle counts 0 to 89 and then restarts, and with percent 0 it stays at 0, so the
        // dot sits at the top.
        if (angle >= 360 * percent) {
            angle = 0;
        }
        invalidate();
        postDelayed(this, DELAY_MS);
    }

    private boolean drawProgress(Canvas canvas) {
        // The side is recomputed on every draw as 129dp, whatever the view's measured size.
        size = DensityUtil.dip2px(getContext(), 129);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, size, size, paint);

        // 绘制外圈圆环
        paint.setColor(getResources().getColor(R.color.color3));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1.5F));
        // The ring and the arc below are both inset 5dp from the square's edge and share its
        // centre, so the arc sits on top of the ring.
        canvas.drawCircle(size / 2, size / 2, size / 2 - DensityUtil.dip2px(getContext(), 5F), paint);

        // 绘制进度圆环
        paint.setColor(getResources().getColor(R.color.bg_1));
        // A start of -90 degrees is the top of the circle, and a positive sweep runs clockwise.
        canvas.drawArc(new RectF(DensityUtil.dip2px(getContext(), 5F), DensityUtil.dip2px(getContext(), 5F), size - DensityUtil.dip2px(getContext(), 5F), size - DensityUtil.dip2px(getContext(), 5F)), -90, percent * 360, false, paint);


        // 绘制橙色百分比
        Paint textpaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        // The text is a quarter of the side, and the number is cut down to a whole percent, so
        // 0.999 shows "99%".
        textpaint.setTextSize(size / 4);
        textpaint.setTextAlign(Paint.Align.CENTER);
        textpaint.setColor(getResources().getColor(R.color.orange));
        textpaint.setStyle(Paint.Style.FILL); // 实心
        Rect textBounds = new Rect();
        String text = ((int) (percent * 100)) + "%";
        textpaint.getTextBounds(text, 0, text.length(), textBounds);
        int textHeight = textBounds.bottom - textBounds.top;
        // Moves the baseline down by half the text's bounding height, so the digits sit centred
        // vertically.
        canvas.drawText(text, size / 2, size / 2 + textHeight / 2, textpaint);

        // 绘制跑动圆点
        paint.setStyle(Paint.Style.FILL); // 实心
        // Turns the step count into degrees; with maxAngle at 360 this equals angle.
        float angleDeg = (float) (0 + angle) / maxAngle * 360;
        double angleRad = (Math.PI / 180 * (0 + angleDeg));
        // Sine for x and cosine subtracted for y put 0 degrees at the top and move the dot
        // clockwise on the ring's radius.
        float x = (float) ((size / 2 + Math.sin(angleRad) * (size * 1 / 2f - DensityUtil.dip2px(getContext(), 5F))));
        float y = (float) ((size / 2 - Math.cos(angleRad) * (size * 1 / 2f - DensityUtil.dip2px(getContext(), 5F))));
        // The dot is only drawn while it lies inside the filled sweep.
        if (angleDeg >= 0 && angleDeg <= 360 * percent) {
            canvas.drawCircle(x, y, DensityUtil.dip2px(getContext(), 2.5F), paint);
            return false;
        }


        return true;

    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }
}
