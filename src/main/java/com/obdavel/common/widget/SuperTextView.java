/*
 * Builds a horizontal row of three single-line TextViews in code (label, value and right text),
 * filled from three layout attributes. Only the value view gets weight 1 and width 0, so it takes
 * whatever space the label and right text leave, and its END gravity pushes its text against the
 * right text. The setters change each text afterwards.
 */
package com.obdavel.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavel.xianyidian.R;

/**
 * One settings row: a label on the left, a value filling the middle (right-aligned) and a right
 * text that may carry a drawable after it. The layout gives the first texts with stv_labelText,
 * stv_valueText and stv_rightText.
 */
public class SuperTextView extends LinearLayout {

    private final TextView labelView;
    private final TextView valueView;
    private final TextView rightView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        labelView = addText(a.getText(R.styleable.SuperTextView_stv_labelText), 0);
        valueView = addText(a.getText(R.styleable.SuperTextView_stv_valueText), 1);
        rightView = addText(a.getText(R.styleable.SuperTextView_stv_rightText), 0);
        a.recycle();
        valueView.setGravity(Gravity.END);
        // A 4dp gap between the right text and its drawable, turned into pixels through density,
        // so 8px at density 2.0.
        rightView.setCompoundDrawablePadding((int) (4 * getResources().getDisplayMetrics().density));
    }

    private TextView addText(CharSequence text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setSingleLine();
        // With a weight above 0 the width is 0, so the weight alone sizes the view; the other
        // views wrap their content.
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setLabelText(CharSequence text) {
        labelView.setText(text);
    }

    public void setValueText(CharSequence text) {
        valueView.setText(text);
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }

    public void setRightDrawable(Drawable drawable) {
        // Puts the drawable after the right text at its intrinsic size; null removes it.
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
