/*
 * Compound view for an ongoing charge that inflates its layout into itself. It shows the carrier
 * name, logo and station name, shows a percentage progress, and starts a frame animation on the
 * entry button. showCarrier fills the carrier fields only on its first call, so later calls with
 * other data are ignored.
 */
package com.obdavel.xianyidian.module.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.data.cache.CarriersCache;

public class ChargeEntryView extends RelativeLayout {
    // set to 1 once the carrier info has been shown
    private int loaded =0;

    @BindView(R.id.charging_text)
    TextView chargingText;
    @BindView(R.id.charging_progress)
    TextView chargingProgress;
    @BindView(R.id.charging_station_name)
    TextView chargingStationName;
    @BindView(R.id.iv_operator_logo)
    ImageView ivOperatorLogo;
    @BindView(R.id.tv_operator_name)
    TextView tvOperatorName;
    @BindView(R.id.entry_button)
    ImageView entryButton;


    public ChargeEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        View view = View.inflate(getContext(), R.layout.widget_charging_entry_view, this);
        ButterKnife.bind(view);
    }

    public void reset(){
    }

    public void setChargingProgress(float progress) {
        if(progress > 0) {
            // Progress is a fraction: 0.456 becomes (int) 45.6 = 45, shown as "45%". Zero or
            // negative values leave the text unchanged.
            chargingProgress.setText(( (int) (progress * 100)) + "%");
            // The label is only switched on from INVISIBLE, so a GONE label stays hidden.
            if (chargingText.getVisibility() == View.INVISIBLE)
                chargingText.setVisibility(View.VISIBLE);
        }
    }

    public void showCarrier(int carr_id, String carr_name, String stationName){
        if(loaded != 1) {
            CarriersCache cache = CarriersCache.getInstance();
            String logoUrl = cache.getLogoUrl(carr_id);
            // An empty or null carrier name shows a fixed placeholder text instead.
            if (TextUtils.isEmpty(carr_name))
                tvOperatorName.setText("未知");
            else
                tvOperatorName.setText(carr_name);
            // Without a logo URL from the cache, the cache's default logo resource is used.
            if (!TextUtils.isEmpty(logoUrl))
                ImageLoader.getInstance().displayImage(logoUrl, ivOperatorLogo, ImageOptions.logoOptions);
            else
                ivOperatorLogo.setImageResource(cache.getDefaultLogo());
            chargingStationName.setText(stationName);
            loaded = 1;
        }
    }

    public void startLogoAnimation() {
        // The entry button's drawable must be an AnimationDrawable, or this cast throws.
        final AnimationDrawable drawable = (AnimationDrawable) entryButton.getDrawable();
        if (!drawable.isRunning()) {
            // start() is posted to the button's message queue rather than called directly, so it
            // runs later on the UI thread.
            entryButton.post(new Runnable() {
                @Override
                public void run() {
                    drawable.start();
                }
            });
        }
    }
}
