/*
 * Inflates the recommended-voice layout into itself when built and adds no other behavior.
 */
package com.baidu.navisdk.ui.navivoice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.baidu.navisdk.R;

/**
 * 推荐语音视图
 */
public class VoiceRecommendView extends RelativeLayout {

    private Context context;

    public VoiceRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();

    }

    private void inflateLayout() {
        // Passing this as root attaches the inflated views directly to this view.
        LayoutInflater.from(context).inflate(R.layout.nsdk_voice_recommend_view, this);
    }
}
