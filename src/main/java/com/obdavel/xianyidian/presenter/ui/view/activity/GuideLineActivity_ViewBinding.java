/*
 * Binds GuideLineActivity's tab strip, pager, loading indicator and no-data image to their layout
 * ids with Butter Knife, and unbind sets them back to null. No click listeners are attached, so
 * unbind only clears fields; it may run once, and a second call throws.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.widget.NoScrollViewPager;

public class GuideLineActivity_ViewBinding implements Unbinder {
    private GuideLineActivity targetActivity;

    @UiThread
    public GuideLineActivity_ViewBinding(GuideLineActivity target) {
        // The decor view serves as the root when no source is given, so the content view must be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideLineActivity_ViewBinding(GuideLineActivity target, View source) {
        this.targetActivity = target;

        // findRequiredViewAsType fails with an error naming the field when the id is absent or the
        // view has a different type. For example, it fails if viewpager were a plain ViewPager
        // rather than a NoScrollViewPager.
        target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingLayout'", AVLoadingIndicatorView.class);
        target.mNoDataImg = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'mNoDataImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GuideLineActivity target = this.targetActivity;
        // A null target means the fields were already cleared, so a repeated unbind fails here
        // instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.targetActivity = null;

        target.tabIndicator = null;
        target.viewPager = null;
        target.mLoadingLayout = null;
        target.mNoDataImg = null;
    }
}
