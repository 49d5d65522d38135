/*
 * Shows one data row of a type label, a unit label and a value, inflated from a layout into this
 * LinearLayout. The constructor reads the type and unit string resource ids from the DataLine
 * styled attributes. initViews then finds the three text views, applies those ids and starts the
 * value at "0". Callers change the texts later through the three setters.
 */
package com.obdavel.xianyidian.presenter.widget.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavel.xianyidian.R;

public class DataLineView extends LinearLayout {

    private TextView dataTypeView;
    private TextView dataUnitView;
    private TextView dataValueView;

    @StringRes
    private int typeResId;
    @StringRes
    private int unitResId;

    public DataLineView(Context context) {
        this(context, null);
    }

    public DataLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With no attributes, as from the one-argument constructor, each lookup falls back to 0,
        // which the setters treat as "keep the layout's own text".
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DataLine, defStyleAttr, 0);

        if (ta != null) {
            // 0: 类型文字, 1: 单位文字
            typeResId = ta.getResourceId(0, 0);
            unitResId = ta.getResourceId(1, 0);
        }

        // Must run after the ids are read, because initViews applies them straight away.
        initViews();
    }

    private void initViews() {
        // Passing this as root attaches the inflated children to this view, so the lookups below
        // search this layout.
        View rootView = inflate(getContext(), R.layout.item_data_line, this);
        dataTypeView = (TextView) rootView.findViewById(R.id.tv_data_type);
        dataUnitView = (TextView) rootView.findViewById(R.id.tv_data_unit);
        dataValueView = (TextView) rootView.findViewById(R.id.tv_data_value);

        setDataType(typeResId);
        setDataUnit(unitResId);
        setDataValue("0");
    }

    public void setDataValue(String value) {
        dataValueView.setText(value);
    }

    /**
     * Only positive ids are applied, so 0 leaves the current text unchanged; setDataUnit follows
     * the same rule.
     */
    public void setDataType(@StringRes int resId) {
        if (resId > 0) {
            dataTypeView.setText(resId);
        }
    }

    public void setDataUnit(@StringRes int resId) {
        if (resId > 0) {
            dataUnitView.setText(resId);
        }
    }
}
