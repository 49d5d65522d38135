/*
 * Runs a three-page swipe intro: two image pages built from guideImages, then a last page with a
 * button that leaves the intro. The pages are inflated into the pages list and handed to
 * GuidePageAdapter on the ViewPager. A page listener then keeps the indicator dots in pointLayout
 * in step with the current page. Where the button leads depends on the "from" extra read at start.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.module.base.YdBaseActivity;
import com.obdavel.xianyidian.module.mine.adapter.GuidePageAdapter;
import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends YdBaseActivity {

    private ViewPager viewPager;
    private LinearLayout pointLayout;
    private GuidePageAdapter pagerAdapter;
    /**
     * Filled by initPages in display order; the dot handling below also assumes exactly three
     * pages.
     */
    private List<View> pages = new ArrayList<View>();
    /**
     * Backs only the first two pages; the third page uses its own layout and reads no entry from
     * this array.
     */
    private int[] guideImages = {
            R.drawable.bg_guide_1,
            R.drawable.bg_guide_2,
    };

    /**
     * 来自哪个界面的跳转标志字段，null为默认跳转主界面
     */
    public static final String FROM_EXTRA = "from";
    /**
     * Overwritten in initHelpers by the intent extra, which gives null when absent; the button
     * handler treats null and empty alike.
     */
    private String fromPage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // initHelpers must run first: initPages uses pointLayout in its listener and fromPage in
        // the button handler.
        initHelpers();
        initPages();
    }

    private void initHelpers() {
        viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        pointLayout = (LinearLayout) findViewById(R.id.guide_point_layout);
        fromPage = getIntent().getStringExtra(FROM_EXTRA);
    }


    private void initPages() {
        LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < 3; i++) {
            // Pages 0 and 1 show guideImages[0] and guideImages[1]; only i == 2 falls through to
            // build the finish page.
            if (i != 2) {
                View view = inflater.inflate(R.layout.guide_activity_item_commen, null);
                ImageView img = (ImageView) view.findViewById(R.id.guide_item_img);
                img.setImageResource(guideImages[i]);
                pages.add(view);
                continue;
            }
            View viewFinish = inflater.inflate(R.layout.guide_activity_item, null);
            ImageView btn = (ImageView) viewFinish.findViewById(R.id.guide_btn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // With no origin given, the intro leads into MainActivity; when opened from
                    // another screen it only closes, so the user returns there.
                    if (TextUtils.isEmpty(fromPage)) {
                        ActivityUtils.startActivityWithSlide(activity, new Intent(activity, MainActivity.class));
                        finish();
                    } else {
                        finish();
                    }
                }
            });

            pages.add(viewFinish);
        }
        pagerAdapter = new GuidePageAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Hides the dots once a swipe from page 1 toward the last page is more than half
                // done, e.g. at offset 0.6; at 0.4 the else branch shows them again. While on the
                // last page itself (position 2), visibility is left as it was.
                if (position == 1 && positionOffset > 0.5) {
                    pointLayout.setVisibility(View.GONE);
                } else if (!(position == 2)) {
                    pointLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Resets all three dots to unselected and then highlights the dot at the selected
                // position, so pointLayout needs at least three ImageView children.
                for (int i = 0; i < 3; i++) {
                    ImageView point = (ImageView) pointLayout.getChildAt(i);
                    point.setImageResource(R.drawable.guide_point_unsel);
                }

                ImageView point = (ImageView) pointLayout.getChildAt(position);
                point.setImageResource(R.drawable.guide_point_sel);
            }
        });

    }

}
