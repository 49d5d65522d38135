/*
 * Connects StationActivity's fields and handlers to its layout. The constructor finds each
 * required view by id and stores it in the activity's field, casting where a typed field needs it.
 * It forwards pager scrolling to pageScrolled and clicks on the back image, the three tabs and the
 * tools icon to clickListener. The views that get listeners, and the pager listener itself, are
 * kept in fields so that unbind can detach them. unbind nulls every bound field, removes the
 * listeners and works only once.
 */
package com.obdavel.xianyidian.module.pilemap.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.common.widget.PhotoViewPager;

public class StationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private StationActivity target;
    /**
     * Held only so unbind can remove the page-change listener from the same pager.
     */
    private View viewPagerDetails;
    private ViewPager.OnPageChangeListener pagerDetailsPageChangeListener;
    /**
     * Views that get click listeners here; they are kept so unbind can clear those listeners.
     */
    private View viewBackImage;
    private View viewTvDetail;
    private View viewTvStatus;
    private View viewTvComments;
    private View viewImgTools;

    @UiThread
    public StationActivity_ViewBinding(StationActivity target) {
        // Searches the window's whole decor view, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StationActivity_ViewBinding(final StationActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type raises an error that includes the quoted
        // field description.
        target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);

        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);

        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RelativeLayout.class);
        // Looked up once as a plain View, then used both as the PhotoViewPager field and as the
        // ViewPager that takes the listener.
        view = Utils.findRequiredView(source, R.id.pager_details, "field 'mPager' and method 'pageScrolled'");
        target.mPager = Utils.castView(view, R.id.pager_details, "field 'mPager'", PhotoViewPager.class);
        viewPagerDetails = view;
        // Only scroll callbacks are forwarded; scroll-state and page-selected events are ignored.
        pagerDetailsPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int p0) {

            }

            @Override
            public void onPageScrolled(int p0, float p1, int p2) {
                target.pageScrolled(p0, p1, p2);

            }

            @Override
            public void onPageSelected(int p0) {

            }
        };
        ((ViewPager) view).addOnPageChangeListener(pagerDetailsPageChangeListener);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.backImage, "field 'backImage' and method 'clickListener'");
        target.backImage = Utils.castView(view, R.id.backImage, "field 'backImage'", ImageView.class);
        viewBackImage = view;
        // The debouncing listener ignores quick repeat clicks, then passes the clicked view to
        // clickListener, which picks the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'clickListener'");
        target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        viewTvDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'clickListener'");
        target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        viewTvStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comments, "field 'tvComments' and method 'clickListener'");
        target.tvComments = Utils.castView(view, R.id.tv_comments, "field 'tvComments'", TextView.class);
        viewTvComments = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });

        // Bound as a plain View, since the activity only changes its layout params and alpha.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.img_tools, "field 'imgTools' and method 'clickListener'");
        target.imgTools = Utils.castView(view, R.id.img_tools, "field 'imgTools'", ImageView.class);
        viewImgTools = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickListener(p0);
            }
        });

        // The second title bar's views get no listeners; the activity only fades them.
        target.backImage2 = Utils.findRequiredViewAsType(source, R.id.backImage2, "field 'backImage2'", ImageView.class);
        target.tvDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_detail2, "field 'tvDetail2'", TextView.class);
        target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
        target.tvComments2 = Utils.findRequiredViewAsType(source, R.id.tv_comments2, "field 'tvComments2'", TextView.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.imgTools2 = Utils.findRequiredViewAsType(source, R.id.img_tools2, "field 'imgTools2'", ImageView.class);

        target.statusview = Utils.findRequiredView(source, R.id.view_status, "field 'statusview'");
    }

    @Override
    @CallSuper
    public void unbind() {
        StationActivity target = this.target;
        // Guards against a double unbind before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlDetail = null;
        target.rlHeader = null;
        target.bg = null;
        target.mPager = null;
        target.rlTitle = null;
        target.backImage = null;
        target.tvDetail = null;
        target.tvStatus = null;
        target.tvComments = null;
        target.line = null;
        target.imgTools = null;

        target.backImage2 = null;
        target.tvDetail2 = null;
        target.tvStatus2 = null;
        target.tvComments2 = null;
        target.line2 = null;
        target.imgTools2 = null;

        target.statusview = null;

        ((ViewPager) viewPagerDetails).removeOnPageChangeListener(pagerDetailsPageChangeListener);
        pagerDetailsPageChangeListener = null;
        viewPagerDetails = null;
        // Each click listener is cleared before its view reference is dropped, so the views no
        // longer call into the activity.
        viewBackImage.setOnClickListener(null);
        viewBackImage = null;
        viewTvDetail.setOnClickListener(null);
        viewTvDetail = null;
        viewTvStatus.setOnClickListener(null);
        viewTvStatus = null;
        viewTvComments.setOnClickListener(null);
        viewTvComments = null;
        viewImgTools.setOnClickListener(null);
        viewImgTools = null;
    }
}
