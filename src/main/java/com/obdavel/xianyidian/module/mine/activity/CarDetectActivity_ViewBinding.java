/*
 * Binds CarDetectActivity's views and clicks: each view is looked up by id in a source view and
 * written into the activity's package-private fields, and the four clickable views forward taps to
 * onViewClicked. The clickable views are also kept here so unbind can detach their listeners, and
 * unbind clears the activity's fields and can run only once per binding.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.obdavel.xianyidian.R;

public class CarDetectActivity_ViewBinding implements Unbinder {
    private CarDetectActivity target;

    /**
     * Kept only so that unbind can remove the click listeners from these views.
     */
    private View mianJianTabView;
    private View jianCeTabView;
    private View rlBottomView;
    private View rlBottom1View;

    @UiThread
    public CarDetectActivity_ViewBinding(CarDetectActivity target) {
        // With no source given, the window decor view is searched, so the activity's layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarDetectActivity_ViewBinding(final CarDetectActivity target, View source) {

        this.target = target;


        // The required lookups throw IllegalStateException, naming the quoted description, when an
        // id is missing or the view has the wrong type.
        target.mMianJianMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMianJianMapView'", TextureMapView.class);
        target.mJianCeMapView = Utils.findRequiredViewAsType(source, R.id.map_view1, "field 'mJianCeMapView'", TextureMapView.class);
        View view;
        // For click targets the view is found once, cast for the field, and reused to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_liunianmianjian, "field 'tvLiunianmianjian' and method 'onViewClicked'");
        target.tvLiunianmianjian = Utils.castView(view, R.id.tv_liunianmianjian, "field 'tvLiunianmianjian'", TextView.class);
        mianJianTabView = view;
        // DebouncingOnClickListener debounces clicks, so a quick double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_manliunianjiance, "field 'tvManliunianjiance' and method 'onViewClicked'");
        target.tvManliunianjiance = Utils.castView(view, R.id.tv_manliunianjiance, "field 'tvManliunianjiance'", TextView.class);
        jianCeTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.rlMianjian = Utils.findRequiredViewAsType(source, R.id.rl_mianjian, "field 'rlMianjian'", RelativeLayout.class);
        target.rlJiance = Utils.findRequiredViewAsType(source, R.id.rl_jiance, "field 'rlJiance'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onViewClicked'");
        target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        rlBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_bottom1, "field 'rlBottom1' and method 'onViewClicked'");
        target.rlBottom1 = Utils.castView(view, R.id.rl_bottom1, "field 'rlBottom1'", RelativeLayout.class);
        rlBottom1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CarDetectActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is detached first and its bound fields are then nulled, so code that reads
        // them after unbind sees null.
        this.target = null;

        target.mMianJianMapView = null;
        target.mJianCeMapView = null;
        target.tvLiunianmianjian = null;
        target.tvManliunianjiance = null;
        target.rlMianjian = null;
        target.rlJiance = null;
        target.rlBottom = null;
        target.rlBottom1 = null;

        // Removing the listeners stops these views from calling back into the released activity.
        mianJianTabView.setOnClickListener(null);
        mianJianTabView = null;
        jianCeTabView.setOnClickListener(null);
        jianCeTabView = null;
        rlBottomView.setOnClickListener(null);
        rlBottomView = null;
        rlBottom1View.setOnClickListener(null);
        rlBottom1View = null;
    }
}
