// Stand-in for the Baidu navigation SDK's VoiceBannerView (not served by any registry): a banner page: picture, title, "n/m" indicator and a video mark.
package com.baidu.navisdk.ui.navivoice.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class VoiceBannerView extends FrameLayout {
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView indicatorView;
    private final TextView videoMark;
    private int current;
    private int all;

    public VoiceBannerView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        indicatorView = new TextView(context);
        addView(indicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        videoMark = new TextView(context);
        videoMark.setText("\u25B6");
        addView(videoMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setIndicatorCur(int current) {
        this.current = current;
        indicatorView.setText(current + "/" + all);
    }

    public void setIndicatorAll(int all) {
        this.all = all;
        indicatorView.setText(current + "/" + all);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setVideoViewVisible(boolean visible) {
        videoMark.setVisibility(visible ? VISIBLE : GONE);
    }
}
