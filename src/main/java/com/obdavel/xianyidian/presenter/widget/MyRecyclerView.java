/*
 * A RecyclerView that records where each touch gesture starts and classifies the movement as up,
 * down, left or right by its angle from the horizontal. For a horizontal movement it asks its
 * parent to stop intercepting touches, so the list keeps the gesture.
 */
package com.obdavel.xianyidian.presenter.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    float downX;
    float upX;
    float downY;
    float upY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // No case ends with break, so down and move events also fall into the up branch, which
        // treats the current pointer position as the end of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
            case MotionEvent.ACTION_MOVE:

            case MotionEvent.ACTION_UP:
                Log.d("onTouchEvent-ACTION_UP", "UP");
                upX = event.getX();
                upY = event.getY();

                float x = Math.abs(upX - downX);
                float y = Math.abs(upY - downY);

                double z = Math.sqrt(x * x + y * y);
                // The angle is measured from the horizontal. With dx 30 and dy 10, z is about 31.6
                // and asin(10/31.6) gives 18 degrees, which counts as a horizontal move. On the
                // down event both points match, so z is 0, the NaN angle rounds to 0 and no branch
                // below matches.
                int jiaodu = Math.round((float) (Math.asin(y / z) / Math.PI * 180));  //算出斜边和底边的资本角度
                if (upY < downY && jiaodu > 45) {
                    Log.d("onTouchEvent-ACTION_UP", "角度:" + jiaodu + ", 動作:上");
                } else if (upY > downY && jiaodu > 45) {
                    Log.d("onTouchEvent-ACTION_UP", "角度:" + jiaodu + ", 動作:下");
                } else if (upX < downX && jiaodu <= 45) {
                    Log.d("onTouchEvent-ACTION_UP", "角度:" + jiaodu + ", 動作:左");
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (upX > downX && jiaodu <= 45) {
                    Log.d("onTouchEvent-ACTION_UP", "角度:" + jiaodu + ", 動作:右");
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
        }
        return super.dispatchTouchEvent(event);
    }
}
