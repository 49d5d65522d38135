/*
 * Shows a completion page with a highlighted count and a city-based planning line, both read from
 * the launching intent's "nums" and "city" extras. The back image closes the page with a slide
 * transition.
 */
package com.obdavel.xianyidian.module.services.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.module.base.YdBaseActivity;

public class NewHopeCompleteActivity extends YdBaseActivity implements View.OnClickListener {
    private ImageView prePageView;
    private TextView numTv, placeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hope_complete_new);
        initHelpers();
        bindListeners();
        showCompleteInfo();
    }

    private void initHelpers() {
        // This must run after setContentView, because the ids belong to
        // activity_hope_complete_new.
        prePageView = (ImageView) findViewById(R.id.prePage);
        numTv = (TextView) findViewById(R.id.tv_num);
        placeTv = (TextView) findViewById(R.id.tv_place);
    }

    private void bindListeners() {
        prePageView.setOnClickListener(this);
    }

    private void showCompleteInfo() {
        String nums = getIntent().getStringExtra("nums");
        String city = getIntent().getStringExtra("city");
        // If an extra is missing or empty, that view keeps its layout text.
        if(!TextUtils.isEmpty(nums)){
            SpannableString numStr = new SpannableString("" + nums +"");
            // The span range 0 to nums.length() covers the count's characters. It colours them
            // bg_1 and sets their size to 22, and the true argument makes that 22 dip.
            numStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_1)), 0, nums.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            numStr.setSpan(new AbsoluteSizeSpan(22, true), 0, nums.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            numTv.setText(numStr);
        }

        if(!TextUtils.isEmpty(city)) {
            // The city is followed by a fixed planning suffix.
            placeTv.setText(""+city+"公共充电桩规划");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the prePage image has this listener, so any other id does nothing.
        switch (v.getId()) {
            case R.id.prePage:
                ActivityUtils.finishWithSlide(activity);
                break;

        }
    }
}
