/*
 * Builds a notification row from a layout, with an image, title, time and content taken from XML
 * attributes. Setters replace the time and content later and attach a click handler to the row's
 * inner layout. The attributes are read before inflating and applied right after the child views
 * are looked up, so the setters work only once construction has finished.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.TimeUtils;

public class NotifyItem extends FrameLayout {
    private Context context;
    LinearLayout notifyLayout;
    ImageView notifyImage;
    TextView timeText;
    TextView contentText;

    public NotifyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NotifyItem);
        Drawable imageDrawable = typedArray.getDrawable(NotifyItem.IMAGE_SOURCE);
        String titleSource = typedArray.getString(NotifyItem.IMAGE_TITLE);
        String timeSource = typedArray.getString(NotifyItem.IMAGE_TIME);
        String contentSource = typedArray.getString(NotifyItem.IMAGE_CONTENT);

        LayoutInflater.from(context).inflate(R.layout.notify_item, this);
        notifyLayout = (LinearLayout) this.findViewById(R.id.rl_notify);
        notifyImage = (ImageView) this.findViewById(R.id.img_notify);
        TextView titleText = (TextView) this.findViewById(R.id.tv_title);
        timeText = (TextView) this.findViewById(R.id.tv_time);
        contentText = (TextView) this.findViewById(R.id.tv_content);

        notifyImage.setImageDrawable(imageDrawable);
        titleText.setText(titleSource);
        timeText.setText(timeSource);
        contentText.setText(contentSource);
    }

    /**
     * These are positions in the R.styleable.NotifyItem array, not attribute ids. Each must match
     * where its attribute sits in that declaration, or the wrong value is read.
     */
    private static final int IMAGE_SOURCE = 0;
    private static final int IMAGE_TITLE = 3;
    private static final int IMAGE_TIME = 2;
    private static final int IMAGE_CONTENT = 1;

    public void setTvTime(String time) {
        // Null or empty clears the text instead of being parsed.
        if (TextUtils.isEmpty(time)) {

            timeText.setText("");
        } else {

            // The string is taken as seconds and multiplied by 1000 to get milliseconds, so "90"
            // becomes 90000. A non-numeric string makes Long.parseLong throw
            // NumberFormatException.
            timeText.setText(TimeUtils.formatTime(Long.parseLong(time) * 1000L));
        }

    }

    public void setTvContent(String content) {
        contentText.setText(content);
    }

    public void setOnItemClick(OnClickListener listener) {
        bindClickListener(notifyLayout, listener);
    }

    private void bindClickListener(View itemView, OnClickListener listener) {
        // A null listener is ignored rather than clearing one that was set earlier.
        if (itemView != null && listener != null) {
            itemView.setOnClickListener(listener);
        }
    }

}
