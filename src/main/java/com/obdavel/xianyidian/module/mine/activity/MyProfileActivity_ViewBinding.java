/*
 * Finds views by id through ButterKnife's Utils, which throws if an id is missing or the view has
 * another type, and gives each clickable id its own debouncing listener. clickViews keeps those
 * views in CLICKABLE's order, so unbind can remove exactly the listeners it set.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.module.view.CircleImageView;

/**
 * Binds the avatar, name, phone and the two address texts, and routes the clicks of tv_name,
 * ll_head and the two address rows to onViewClicked.
 */
public class MyProfileActivity_ViewBinding implements Unbinder {
    /**
     * Adding an id here is enough to have it looked up, listened to and released; the order only
     * sets the order of clickViews.
     */
    private static final int[] CLICKABLE = {R.id.tv_name, R.id.rl_location_company, R.id.ll_head,
            R.id.rl_location_home};

    private MyProfileActivity target;
    /**
     * Sized from CLICKABLE, so the two arrays always have the same length.
     */
    private View[] clickViews = new View[CLICKABLE.length];

    @UiThread
    public MyProfileActivity_ViewBinding(MyProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
        this.target = target;

        target.headImageView = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImageView'", CircleImageView.class);
        // tv_name is bound as a field and is also in CLICKABLE, so the same view is shown and
        // clickable.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvLocationHome = Utils.findRequiredViewAsType(source, R.id.tv_location_home, "field 'tvLocationHome'", TextView.class);
        target.tvLocationCompany = Utils.findRequiredViewAsType(source, R.id.tv_location_company, "field 'tvLocationCompany'", TextView.class);
        for (int i = 0; i < CLICKABLE.length; i++) {
            View view = Utils.findRequiredView(source, CLICKABLE[i], "method 'onViewClicked'");
            clickViews[i] = view;
            // A new listener for each view, all forwarding to the same onViewClicked, which tells
            // them apart by the view passed in.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MyProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImageView = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvLocationHome = null;
        target.tvLocationCompany = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // With the target already nulled above, a second unbind throws at the target check before
        // it reaches this array.
        clickViews = null;
    }
}
