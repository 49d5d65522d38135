/*
 * Empty-state view showing an icon and a tip line; its two child views are bound once XML
 * inflation finishes, and setTip and setIcon update them after that.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdavel.xianyidian.R;

public class AdapterEmptyView extends LinearLayout {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tip)
    TextView tip;

    public AdapterEmptyView(Context context) {
        this(context, null);
    }

    public AdapterEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.setDrawingCacheEnabled(true);
        this.setAlwaysDrawnWithCacheEnabled(true);
        // Binding happens here, after the children exist. setTip or setIcon called earlier, or on
        // an instance never inflated from XML, finds null fields.
        ButterKnife.bind(this);
    }

    public void setTip(String tipStr) {
        tip.setText(tipStr);
    }

    public void setIcon(@DrawableRes int resID) {
        icon.setImageResource(resID);
    }
}
