/*
 * Inflates a layout holding a height label and shows a truck height in it. setHeight converts the
 * raw value with TruckHeightUtil.toDisplayHeight and writes the result's string form into the
 * label.
 */
package com.baidu.navisdk.module.trucknavi.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.module.trucknavi.TruckHeightUtil;

public class TruckCenterViewTruckHeightPanel extends LinearLayout {

    private TextView heightValueView;

    public TruckCenterViewTruckHeightPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TruckCenterViewTruckHeightPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.truck_layout_center_view_height_panel, this, true);
        heightValueView = (TextView)findViewById(R.id.tv_height_value);
    }

    /**
     * Does nothing if the inflated layout has no tv_height_value view, since the lookup then
     * leaves the field null.
     */
    public void setHeight(float height) {
        if (heightValueView != null) {
            heightValueView.setText(String.valueOf(TruckHeightUtil.toDisplayHeight(height)));
        }
    }
}
