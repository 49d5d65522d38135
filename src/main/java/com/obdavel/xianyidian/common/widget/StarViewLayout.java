/*
 * Adds touch input and a rating event to StarView. The inherited value is kept in half stars, from
 * 0 to 10, while setStarValue and getValue work in whole stars and convert by a factor of two.
 * readOnly and halfStars are set together by setStarValue; they decide whether touches count and
 * how touches round.
 */
package com.obdavel.xianyidian.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obdavel.xianyidian.model.event.StarEvent;
import com.obdavel.xianyidian.sdk.widget.StarView;

import org.greenrobot.eventbus.EventBus;

/**
 * Stars the user rates with: touching sets the value to the touched (half) star, and each change
 * posts a StarEvent with the number of half stars plus one (2-3 for one star ... 10-11 for five).
 */
public class StarViewLayout extends StarView {

    /**
     * When true, touches are ignored and returned unhandled.
     */
    private boolean readOnly;
    private boolean halfStars = true;

    public StarViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * value is in stars; halfStars lets touches stop at half stars.
     */
    public void setStarValue(float value, boolean readOnly, boolean halfStars) {
        this.readOnly = readOnly;
        this.halfStars = halfStars;
        // Stored doubled, so 3.5 stars becomes 7 half stars.
        setValue(value * 2);
    }

    /**
     * The rating in stars, or -1 before any.
     */
    public float getValue() {
        // Zero counts as no rating and reports -1; 7 half stars give 3.5.
        return value > 0 ? value / 2 : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (readOnly) {
            return false;
        }
        // Finds the half-cell under the finger, rounded up: with 40-pixel cells, x = 50 gives
        // ceil(50 / 20) = 3.
        int half = (int) Math.ceil(event.getX() / (cellWidth() / 2));
        if (!halfStars) {
            // Rounds up to a whole star: 3 becomes 4, and 4 stays 4.
            half = (half + 1) / 2 * 2;
        }
        // Clamped to 0..10 half stars, so touches past either end give no stars or five.
        half = Math.max(0, Math.min(10, half));
        // Only a change is applied and posted, so dragging within one half star posts a single
        // event.
        if (half != (int) value) {
            setValue(half);
            EventBus.getDefault().post(new StarEvent(half + 1));
        }
        return true;
    }
}
