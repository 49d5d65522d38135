/*
 * Sends two kinds of step navigation to the subclass's onNext and onBack: clicks on the optional
 * next button and horizontal flings caught by a GestureDetector. initAll builds both and then
 * calls the onInit hook, so subclasses put their own setup there.
 */
package com.obdavel.xianyidian.module.common;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;

/**
 * Base of the step-by-step application pages: the next-page button and a fling to the left go to
 * the next step (onNext), a fling to the right to the previous one (onBack).
 */
public abstract class BaseSetupActivity extends BaseActivity {

    private static final int MIN_FLING_DISTANCE = 200;

    private GestureDetector gestureDetector;

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        View next = findViewById(R.id.next_page_button);
        if (next != null) {
            next.setOnClickListener(v -> onNext());
        }
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float dx = e2.getRawX() - e1.getRawX();
                // Rejects short moves and mostly vertical ones. With dx = -150 the move fails the
                // 200 pixel limit; with dx = -300 and dy = 350 it is too vertical; with dx = -300
                // and dy = 40 it calls onNext.
                if (Math.abs(dx) < MIN_FLING_DISTANCE || Math.abs(dx) < Math.abs(e2.getRawY() - e1.getRawY())) {
                    return false;
                }
                if (dx < 0) {
                    onNext();
                } else {
                    onBack();
                }
                return true;
            }
        });
        onInit(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the detector first, and an event that completes a handled fling is
        // consumed here without reaching child views. The null check covers touches that arrive
        // before initAll has run.
        if (gestureDetector != null && gestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void onInit(Bundle savedInstanceState) {
    }

    protected abstract void onNext();

    protected abstract void onBack();
}
