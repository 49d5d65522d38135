/*
 * Draws a column of index letters, each in an equal slice of the view's height, and maps a touch's
 * y position to the slice under it. touched holds the last reported index, so moving within one
 * slice reports nothing new; lifting or cancelling clears it.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z index down the side of a list; touching or sliding over a letter reports it once per
 * change. Type 2 adds "#" after Z.
 */
public class MyLetterSortView extends View {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] letters;
    private int touched = -1;
    private OnLetterChangedListener listener;

    public MyLetterSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF666666);
        setType(1);
    }

    public void setType(int type) {
        // The pattern splits between characters: "AB#" gives "A", "B", "#". Any type other than 2
        // gives 26 entries.
        letters = (type == 2 ? LETTERS + "#" : LETTERS).split("(?!^)");
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            // Baseline example at 12 px text, 26 letters in 520 px: cell 20, and letter 3 sits at
            // 60 + 16 = 76.
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Clearing touched lets the next touch report the same letter again.
            touched = -1;
            return true;
        }
        // Example: y 130 in a 520 px view with 26 letters gives 6.5, truncated to 6, "G"; a finger
        // past the bottom gives 26 or more and is ignored.
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (index >= 0 && index < letters.length && index != touched) {
            touched = index;
            if (listener != null) {
                listener.onLetterChanged(letters[index]);
            }
        }
        // Every event is consumed, so moves keep arriving while the finger slides.
        return true;
    }
}
