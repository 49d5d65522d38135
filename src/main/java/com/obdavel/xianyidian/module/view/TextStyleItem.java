/*
 * Shows a left and right text pair inflated from a layout, with initial texts from XML attributes
 * and setters that change the texts and their colors later. Color strings go through
 * Color.parseColor, so they must be in a form it accepts, such as "#RRGGBB", or it throws
 * IllegalArgumentException.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdavel.xianyidian.R;

public class TextStyleItem extends FrameLayout {
    private Context context;
    private TextView leftTextView;
    private TextView rightTextView;
    private RelativeLayout styleLayout;

    public TextStyleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextStyleItem);
        // A missing attribute yields null, which setText shows as empty.
        String leftTextSource = typedArray.getString(TextStyleItem.TEXT_LEFT_SOURCE);
        String rightTextSource = typedArray.getString(TextStyleItem.TEXT_RIGHT_SOURCE);

        LayoutInflater.from(context).inflate(R.layout.textstyle_item, this);
        styleLayout = (RelativeLayout) this.findViewById(R.id.rl_text_style);
        leftTextView = (TextView) this.findViewById(R.id.tvstyle_left);
        rightTextView = (TextView) this.findViewById(R.id.tvstyle_right);
        if (rightTextView != null) {
            rightTextView.setText(rightTextSource);
        } else {
            rightTextView.setVisibility(GONE);
        }
        leftTextView.setText(leftTextSource);
    }

    /**
     * These are positions in the R.styleable.TextStyleItem array, used to read the left and right
     * texts.
     */
    private static final int TEXT_LEFT_SOURCE = 0;
    private static final int TEXT_RIGHT_SOURCE = 1;

    public void setRightText(String text) {
        rightTextView.setText(text);
    }

    public void setRightTextAndColor(String text, String color) {
        rightTextView.setText(text);
        rightTextView.setTextColor(Color.parseColor(color));
    }

    /**
     * The argument becomes the left text, and no color is changed.
     */
    public void setTvLeftColor(String color) {
        leftTextView.setText(color);
    }

    public void setLeftTextAndColor(String text, String color) {
        leftTextView.setText(text);
        leftTextView.setTextColor(Color.parseColor(color));
    }

    public String getRightText() {
        // Returns whatever the right view currently shows, whether it came from the attribute or
        // from a later setter.
        return rightTextView.getText().toString();
    }
}
