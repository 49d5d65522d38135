// Stand-in for the Baidu map SDK's MapView (not served by any registry). The map renderer can't run here, so this
// is a plain view that draws a blank map surface (child 0) and the SDK's logo (child 1, which the app removes),
// holds the BaiduMap that keeps the map's state, passes touches on the surface to it, and shows its info window.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private InfoWindow infoWindow;
    private boolean zoomControlsShown = true;
    private Point scaleControlPosition;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                return map.onTouch(event);
            }
        };
        surface.setBackgroundColor(Color.rgb(0xF5, 0xF3, 0xEE));
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView logo = new TextView(context);
        logo.setText("Baidu map");
        logo.setTextColor(Color.DKGRAY);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.START));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing here, unlike the SDK's MapView, whose onResume resumes drawing the map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /**
     * Only keeps the flag: this view has no zoom buttons, whereas the SDK's MapView shows or hides
     * its zoom controls.
     */
    public void showZoomControls(boolean shown) {
        zoomControlsShown = shown;
    }

    public void setScaleControlPosition(Point position) {
        scaleControlPosition = position;
    }

    void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        if (window.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.view.getParent()).removeView(window.view);
        }
        addView(window.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The info window stands centred above its point, raised by its offset. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null && infoWindow.view.getParent() == this) {
            View v = infoWindow.view;
            PointF p = map.toScreen(infoWindow.position);
            int x = Math.round(p.x) - v.getMeasuredWidth() / 2;
            int y = Math.round(p.y) + infoWindow.yOffset - v.getMeasuredHeight();
            v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
        }
    }
}
