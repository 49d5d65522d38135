/*
 * Shows a splash banner image for a three-second countdown, then opens the guide or the main
 * screen. The banner comes from the intent, and its image is loaded from a local file named by
 * banurl. If the banner has a details link, tapping the image opens ActivitiesActivity with it.
 * countdownRunnable reposts itself each second on one Handler, and the back, skip and image-tap
 * paths remove it so goToNext cannot fire after the user has left.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.data.network.utils.AppUtil;
import com.obdavel.xianyidian.common.util.ImageFileUtils;
import com.obdavel.xianyidian.data.persistent.PreferencesUtil;
import com.obdavel.xianyidian.model.params.BannerModel;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

public class SplashActivity extends YdBaseActivity {
    private BannerModel.Banner banner;
    private TextView skipButton;
    private ImageView splashImage;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_splash);
        initHelpers();
        initData();
    }

    @Override
    public void onBackPressed() {
        // Removing the pending tick stops the countdown from launching the next screen after back
        // is pressed.
        handler.removeCallbacks(countdownRunnable);
        super.onBackPressed();
    }

    private void initHelpers() {
        skipButton = (TextView) findViewById(R.id.splash_goto_btn);
        splashImage = (ImageView) findViewById(R.id.splash_img);
    }

    /**
     * Seconds left; shown on the skip button and decremented by countdownRunnable.
     */
    private int countdown = 3;

    private void initData() {
        // The caller must supply a banner under "splash_banner"; its fields are read without a
        // null check.
        banner = (BannerModel.Banner) getIntent().getSerializableExtra("splash_banner");
        handler = new Handler();
        // With no details link the image gets no click listener and is not tappable.
        if (!TextUtils.isEmpty(banner.details)) {
            splashImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.removeCallbacks(countdownRunnable);
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, ActivitiesActivity.class);
                    intent.putExtra("activities_url", banner.details);
                    intent.putExtra("activities_from", "splash");
                    ActivityUtils.startActivityWithSlide(activity, intent);
                    finish();
                }
            });
        }

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdownRunnable);
                goToNext();
            }
        });
        splashImage.setImageBitmap(ImageFileUtils.loadLocalBitmap(banner.banurl));
        skipButton.setText(countdown + "  跳过");
        // The first tick comes after one second: 3 is shown, then the ticks show 2 and 1, and the
        // third tick reaches 0 and calls goToNext, about three seconds in.
        handler.postDelayed(countdownRunnable, 1000);
    }

    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown <= 0) {
                goToNext();
            } else {
                skipButton.setText(countdown + "  跳过");
                handler.postDelayed(countdownRunnable, 1000);
            }
        }
    };

    private void goToNext() {
        PreferencesUtil spUtil = PreferencesUtil.get();
        Intent intent = new Intent();
        // Holds the version code for which the guide was last shown, defaulting to 0.
        int isGuide = spUtil.getInt("guide_available", 0);
        int appVersionCode = AppUtil.getAppVersionCode();
        // The guide shows once per new version code: a stored 0 on first install or a stored 5
        // with app version 6 opens the guide and stores 6, and the next launch has 6 > 6 false, so
        // it goes to MainActivity.
        if (appVersionCode > isGuide) {
            intent.setClass(this, GuideActivity.class);
            spUtil.put("guide_available", appVersionCode);
        } else {
            intent.setClass(this, MainActivity.class);
        }
        ActivityUtils.startActivityWithSlide(activity, intent);
        finish();
    }

}
