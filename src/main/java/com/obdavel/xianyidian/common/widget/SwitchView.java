/*
 * Draws a pill-shaped toggle itself and lets a listener decide each tap. When a listener is set,
 * the click handler never changes state; it only reports the intended direction. The listener then
 * moves the switch with toggleSwitch or setState. setState repaints through invalidate, and onDraw
 * reads only the on flag and the view's size.
 */
package com.obdavel.xianyidian.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A tap only asks: the listener hears onToggleOn or onToggleOff and decides,
 * calling toggleSwitch to move it (with no listener the tap moves it). getState is 4 when on and
 * 1 when off.
 */
public class SwitchView extends View {

    public interface StateChangeListener {
        void onToggleOn();

        void onToggleOff();
    }

    /**
     * These values only need to be distinct; callers compare getState against these constants.
     */
    public static final int STATE_SWITCH_OFF = 1;
    public static final int STATE_SWITCH_ON = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean on;
    private StateChangeListener listener;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // Without a listener, the tap flips the switch at once.
            if (listener == null) {
                toggleSwitch(!on);
            } else if (on) {
                listener.onToggleOff();
            } else {
                listener.onToggleOn();
            }
        });
    }

    public void setOnStateChangedListener(StateChangeListener listener) {
        this.listener = listener;
    }

    public void toggleSwitch(boolean on) {
        setState(on);
    }

    /**
     * Does not notify the listener, so setting the state from code never triggers onToggleOn or
     * onToggleOff.
     */
    public void setState(boolean on) {
        this.on = on;
        invalidate();
    }

    public int getState() {
        return on ? STATE_SWITCH_ON : STATE_SWITCH_OFF;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48x28 dp, and resolveSize adjusts that to the parent's specs; at density 2 the
        // request is 96x56 pixels.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(on ? 0xFF1FB58A : 0xFFCCCCCC);
        // A corner radius of half the height makes both ends fully round.
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob's centre sits half a height in from the right edge when on and from the left
        // edge when off. Its radius is 2 px smaller than the track's, leaving a rim.
        canvas.drawCircle(on ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
