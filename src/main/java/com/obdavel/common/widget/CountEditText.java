/*
 * Builds an EditText and a counter TextView in code, stacked vertically, from two attributes read
 * once in the constructor. The same maxCount both caps input through a LengthFilter and forms the
 * denominator of the counter. A TextWatcher refreshes the counter after every edit.
 */
package com.obdavel.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavel.xianyidian.R;

/**
 * A multi-line input with a "typed/max" counter under it. The layout sets android:hint and
 * android:maxLength (200 when absent); getText returns what was typed.
 */
public class CountEditText extends LinearLayout {

    private final EditText editText;
    private final TextView countView;
    private final int maxCount;

    public CountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountEditText);
        // Read once here, and both the filter and the counter use it, so they stay in step; a
        // layout value of 0 blocks all input and shows 0/0.
        maxCount = a.getInt(R.styleable.CountEditText_android_maxLength, 200);
        CharSequence hint = a.getText(R.styleable.CountEditText_android_hint);
        a.recycle();

        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(4);
        editText.setHint(hint);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        countView = new TextView(context);
        countView.setGravity(Gravity.END);
        addView(countView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        // Shows 0/200 before any typing, because the watcher only fires on changes.
        updateCount();
    }

    private void updateCount() {
        // editText.length() counts the characters of the current text, so 12 typed characters with
        // the default cap show 12/200.
        countView.setText(editText.length() + "/" + maxCount);
    }

    /**
     * Returns only the typed text and never the hint, so an empty field gives an empty string.
     */
    public String getText() {
        return editText.getText().toString();
    }
}
