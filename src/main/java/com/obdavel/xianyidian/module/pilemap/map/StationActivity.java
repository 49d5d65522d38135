/*
 * Shows the detail screen for one station. On start it reads the station id and a starting page
 * from the launching intent and shows a loading state over the detail area. It then loads the
 * station with StationDetail: on success the model is stored and a pager adapter is built from it,
 * and on failure an error view offers a retry that runs the whole load again. Two stacked title
 * bars are cross-faded, both by swiping the pager and by applyScrollAlpha, and these two paths
 * share savedTitleAlpha. Event-bus handlers let other code switch the page or change the header.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.obdavel.social.share.ShareManager;
import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.util.ActivityUtils;
import com.obdavel.xianyidian.common.util.EventTracker;
import com.obdavel.xianyidian.common.widget.PhotoViewPager;
import com.obdavel.xianyidian.common.widget.ShareDialog;
import com.obdavel.xianyidian.common.widget.state.StateLayout;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.base.HttpSetting;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.loader.StationDetail;
import com.obdavel.xianyidian.model.event.ScrollEvent;
import com.obdavel.xianyidian.model.event.StationEvent;
import com.obdavel.xianyidian.model.params.ShareEntity;
import com.obdavel.xianyidian.model.params.StationDetailModel;
import com.obdavel.xianyidian.module.common.share.ShareConstants;
import com.obdavel.xianyidian.module.pilemap.reportor.ErrReportActivity;
import com.obdavel.xianyidian.module.view.SharePopup;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseActivity;
import com.obdavel.xianyidian.sdk.util.DensityUtil;
import com.obdavel.xianyidian.sdk.widget.DetailViewTarget;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * 站点详情页
 */
@ContentLayout(value = R.layout.activity_station)
public class StationActivity extends BaseActivity {
    /**
     * Intent extra key for the station id, which is passed unchanged to the StationDetail loader.
     */
    public static final String STATION_ID_EXTRA = "station_id";
    /**
     * Intent extra key for the page to open on; only 1 and 2 are applied, and any other value
     * leaves the pager on its default page.
     */
    public static final String CUR_PAGEVIEW_EXTRA = "cur_pageview";

    @BindView(R.id.backImage)
    ImageView backImage;
    @BindView(R.id.backImage2)
    ImageView backImage2;
    @BindView(R.id.bg)
    RelativeLayout bg;
    private int selectedPage;
    @BindView(R.id.img_tools)
    ImageView imgTools;
    @BindView(R.id.img_tools2)
    ImageView imgTools2;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line2)
    View line2;
    private String stationId;
    @BindView(R.id.pager_details)
    PhotoViewPager mPager;
    /**
     * Stays null until a load succeeds; the share click checks it so nothing runs against an
     * unloaded station.
     */
    private StationDetailModel stationDetail;
    private SharePopup sharePopup;
    /**
     * Holds tvDetail2's alpha as it was before the last applyScrollAlpha call; pageScrolled adds
     * the swipe offset to it, so the second bar fades in from where the last fade left it.
     */
    private float savedTitleAlpha;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view_status)
    View statusview;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.tv_comments2)
    TextView tvComments2;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_detail2)
    TextView tvDetail2;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    /**
     * Requested starting page read from CUR_PAGEVIEW_EXTRA, default 0; used only once the detail
     * has loaded.
     */
    private int curPageView;
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initAll(Bundle savedInstanceState) {
        super.initAll(savedInstanceState);
        // Must run before showSoftInput, because the loader is built from the stationId read here.
        initListeners();
        showSoftInput();
    }

    private void initListeners() {
        stationId = getIntent().getStringExtra(STATION_ID_EXTRA);
        curPageView = getIntent().getIntExtra(CUR_PAGEVIEW_EXTRA, 0);
        // Creates the state layout on first use and keeps it in the loading state until the loader
        // reports back.
        initTitleBar().showLoading("");
    }

    // 绑定详情适配器，并切到指定页
    private void showStationDetail(StationDetailModel model) {
        stationDetail = model;
        // Each call sets a new adapter, so a successful retry replaces the pager's pages with ones
        // built from the new model.
        mPager.setAdapter(new StationViewPager(getSupportFragmentManager(), model));
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // while the user swipes.
        mPager.setOffscreenPageLimit(2);
        // The jump waits until the adapter is set, because setCurrentItem on a pager without pages
        // has nothing to select.
        if (curPageView == 1 || curPageView == 2) {
            mPager.setCurrentItem(curPageView, false);
        }
    }
    private StateLayout stateLayout;
    /**
     * Builds the StateLayout over rlDetail once and reuses it for the loading, content and error
     * states; if construction throws, the exception is printed, the field stays null and the next
     * call tries again.
     */
    private StateLayout initTitleBar() {
        if (stateLayout == null) {
            try {
                stateLayout = new StateLayout(new DetailViewTarget(rlDetail));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return stateLayout;
    }

    private void showSoftInput() {
        // Each call, including every retry from the error view, builds a new loader and listener
        // for the current stationId.
        StationDetail loader = new StationDetail(stationId);
        loader.setLoadListener(new LoaderListener() {
            @Override
            public void onLoadEnd(int pageflag, Object data) {
                // The cast expects the loader to deliver a StationDetailModel; any other type
                // throws ClassCastException here.
                onDetailLoaded(pageflag, (StationDetailModel) data);
            }

            public void onDetailLoaded(int pageflag, StationDetailModel data) {
                // Switches to the content state before binding the pager, so the pages appear in
                // place of the loading view.
                initTitleBar().showContent();
                showStationDetail(data);
            }

            @Override
            public void onLoadError(int pageflag, int errCode, String errMsg) {
                // errCode and errMsg are not shown; clicking the error view starts the load again
                // from scratch.
                initTitleBar().showError("", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSoftInput();
                    }
                });
            }
        });
        loader.reload();
    }

    // 滑动时移动指示线并渐变标题栏
    @OnPageChange(value = R.id.pager_details, callback = OnPageChange.Callback.PAGE_SCROLLED)

    void pageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) line.getLayoutParams();
        // The indicator moves one step per page, where a step is a third of the title width plus a
        // third of 23dp, starting 81dp from the left; at density 3 and a 900px title, a step is
        // 300 + 23 = 323px, so position 1 at offset 0.5 gives 1.5 × 323 = 484 plus 243 = 727px.
        lp.leftMargin = (int) ((position + positionOffset) * (rlTitle.getWidth() / 3.0 + DensityUtil.dpToPx(StationActivity.this, 23.0F) / 3))
                + DensityUtil.dpToPx(StationActivity.this, 81.0F);
        line.setLayoutParams(lp);
        // The same params object goes to both indicator lines, so the lines in the two bars stay
        // aligned.
        line2.setLayoutParams(lp);
        // Leaving page 0, the first bar fades out as the offset grows while the second fades in
        // from savedTitleAlpha; with a saved 0.2 and offset 0.5, the first bar is at 0.5 and the
        // second at 0.7.
        float alpha = 1 - positionOffset;
        float alpha2 = savedTitleAlpha + positionOffset;
        if (position == 0) {
            backImage.setAlpha(alpha);
            tvDetail.setAlpha(alpha);
            tvStatus.setAlpha(alpha);
            tvComments.setAlpha(alpha);
            line.setAlpha(alpha);
            imgTools.setAlpha(alpha);
            backImage2.setAlpha(alpha2);
            tvDetail2.setAlpha(alpha2);
            tvStatus2.setAlpha(alpha2);
            tvComments2.setAlpha(alpha2);
            line2.setAlpha(alpha2);
            imgTools2.setAlpha(alpha2);
            bg.setAlpha(alpha2);
        } else {
            // Once past page 0, the second bar and the background are fully opaque; the first bar
            // keeps the alpha it last had.
            backImage2.setAlpha(1);
            tvDetail2.setAlpha(1);
            tvStatus2.setAlpha(1);
            tvComments2.setAlpha(1);
            line2.setAlpha(1);
            imgTools2.setAlpha(1);
            bg.setAlpha(1);
        }
    }

    /**
     * x runs from 0 (first bar fully shown) to 1 (second bar, background and status view fully
     * shown); the status view fades only here, not during swipes.
     */
    public void applyScrollAlpha(float x) {
        float alpha = 1 - x;
        // Read before the second bar is updated, so savedTitleAlpha trails one call behind x.
        savedTitleAlpha = tvDetail2.getAlpha();
        backImage.setAlpha(alpha);
        tvDetail.setAlpha(alpha);
        tvStatus.setAlpha(alpha);
        tvComments.setAlpha(alpha);
        line.setAlpha(alpha);
        imgTools.setAlpha(alpha);
        backImage2.setAlpha(x);
        tvDetail2.setAlpha(x);
        tvStatus2.setAlpha(x);
        tvComments2.setAlpha(x);
        line2.setAlpha(x);
        imgTools2.setAlpha(x);
        bg.setAlpha(x);
        statusview.setAlpha(x);
    }

    @OnClick({R.id.tv_detail, R.id.tv_status, R.id.tv_comments, R.id.img_tools, R.id.backImage})
    void clickListener(View view) {
        // Tab clicks jump straight to their page without a scrolling animation.
        switch (view.getId()) {
            case R.id.tv_detail:
                mPager.setCurrentItem(0, false);
                break;
            case R.id.tv_status:
                mPager.setCurrentItem(1, false);
                break;
            case R.id.tv_comments:
                mPager.setCurrentItem(2, false);
                break;
            case R.id.img_tools:
                // Nothing to share until the station's details have loaded.
                if (stationDetail == null) {
                    break;
                }
                setupSharePopup();
                new ShareDialog(new ShareEntity(activity, stationDetail.title, HttpSetting.getStationSharedUrl(stationDetail.station_id), ShareConstants.STATION_SHARE));
                // Logs a share event with the station and carrier ids; the carrier id is turned
                // into a string by concatenation.
                HashMap map_value = new HashMap();
                map_value.put("station_id", stationDetail.station_id);
                map_value.put("carrier_id", stationDetail.carrier_id	 + "");
                EventTracker.onEvent(activity, "public_station_share", map_value);
                break;
            case R.id.backImage:
                ActivityUtils.finishWithSlide(activity);
                break;
            default:
                break;
        }
    }

    /**
     * 配置分享设置
     */
    private void setupSharePopup() {
        // The popup is created once and reused, but its listener is set again on each show.
        if (sharePopup == null) {
            sharePopup = new SharePopup(activity);
        }
        sharePopup.showAt(imgTools, activity);
        sharePopup.setOnShareActionListener(new SharePopup.OnShareActionListener() {
            @Override
            public void onReport() {
                // Reporting requires a logged-in user; the current model is sent to
                // ErrReportActivity as a serializable extra under "StationDetailModel".
                if (!UserCache.getInstance().isLogined()) {
                    showNotLoggedInDialog();
                } else {
                    Intent errorIntent = new Intent(activity, ErrReportActivity.class);
                    Bundle errorbundle = new Bundle();
                    errorbundle.putSerializable("StationDetailModel", stationDetail);
                    errorIntent.putExtras(errorbundle);
                    ActivityUtils.startActivityWithSlide(activity, errorIntent);
                }
            }

        });
    }

    /**
     * 根据登录状态判断，如果登录了直接打开，否则弹出登录框
     */
    private void startActivityIfLoggedIn(Class clazz) {
        // Needs sharePopup to exist already, since its dialog is dismissed before the new screen
        // opens; without a login it goes to the login page instead.
        if (UserCache.getInstance().isLogined()) {
            sharePopup.dialog.dismiss();
            ActivityUtils.startActivityWithSlide(activity, new Intent(activity, clazz));
        } else {
            PageRouter.navigateToLogin(this);
        }
    }


    @Subscribe
    public void visibleHeader(ScrollEvent scroll) {
        if (scroll.isTransparent()) {
            rlHeader.setBackgroundColor(Color.parseColor(""));
        } else {
            rlHeader.setBackgroundColor(Color.parseColor(""));
        }
    }

    @Subscribe
    public void setCurrentViewPager(StationEvent pagerPostion) {
        // Lets other components change the page through a StationEvent, without animation.
        mPager.setCurrentItem(pagerPostion.getPositionPager(), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also passes every result on to the share API, in addition to the base class handling.
        ShareManager.getShareApi().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts Umeng page timing; onPause ends it with onPageEnd.
        com.umeng.analytics.MobclickAgent.onPageStart("");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
