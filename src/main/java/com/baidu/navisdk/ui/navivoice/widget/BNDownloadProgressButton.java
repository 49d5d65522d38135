/*
 * Holds the child views of a voice download button. Each constructor runs initViews, which
 * inflates the layout through JarUtils into this FrameLayout and looks up the background, edging,
 * icon, text, progress bar and shader views by id. state starts at -1 and getState returns its
 * current value.
 */
package com.baidu.navisdk.ui.navivoice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.routeguide.asr.view.BNVoiceCornerView;
import com.baidu.navisdk.util.jar.JarUtils;

/**
 * 语音下载进度按钮
 */
public class BNDownloadProgressButton extends FrameLayout {
    private BNVoiceCornerView backgroundView;
    private FrameLayout edgingLayout;
    private ProgressBar progressBar;
    private ImageView iconView;
    private TextView textView;
    private ImageView shaderView;
    /**
     * -1 is the value before any state is set.
     */
    private int state = -1;

    public BNDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BNDownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The layout is inflated through JarUtils rather than LayoutInflater, so its resources
        // come from JarUtils' resource source.
        JarUtils.inflate(getContext(), R.layout.nsdk_voice_download_button, this);
        backgroundView = (BNVoiceCornerView) findViewById(R.id.voice_download_btn_bg);
        edgingLayout = (FrameLayout) findViewById(R.id.voice_download_btn_edging);
        iconView = (ImageView) findViewById(R.id.voice_download_btn_icon);
        textView = (TextView) findViewById(R.id.voice_download_btn_text);
        progressBar = (ProgressBar) findViewById(R.id.voice_download_btn_progress);
        shaderView = (ImageView) findViewById(R.id.voice_download_btn_shader);
    }

    public int getState() {
        return state;
    }
}
