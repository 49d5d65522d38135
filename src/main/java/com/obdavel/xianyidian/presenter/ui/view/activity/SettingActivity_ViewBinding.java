/*
 * ButterKnife.bind uses this class for SettingActivity. It binds one required text view and six
 * clickable entries that all reach the same handler. Views are kept in entryViews, parallel to
 * ENTRIES, so unbind can detach exactly the listeners it set.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

/**
 * Binds tv_version and routes the entries' clicks to onClick; tv_login goes to onClick and then
 * to onLoginClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Order matters only for entryViews, which holds the view found for each id at the same index.
     */
    private static final int[] ENTRIES = {R.id.tv_bind_account, R.id.tv_function_guide, R.id.tv_feedback,
            R.id.tv_about_us, R.id.tv_user_agreement, R.id.tv_login};

    private SettingActivity target;
    private View[] entryViews = new View[ENTRIES.length];

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // Throws when tv_version is missing or is not a TextView.
        target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionTv'", TextView.class);
        for (int i = 0; i < ENTRIES.length; i++) {
            // Every entry is required; one missing id aborts the whole binding.
            View view = Utils.findRequiredView(source, ENTRIES[i], "method 'onClick'");
            entryViews[i] = view;
            // Each view gets its own listener built on ButterKnife's DebouncingOnClickListener.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                    // The login entry gets both calls, onClick first and then onLoginClick.
                    if (p0.getId() == R.id.tv_login) {
                        target.onLoginClick();
                    }
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVersionTv = null;
        for (View view : entryViews) {
            // Detaching the listeners drops the views' references to the activity.
            view.setOnClickListener(null);
        }
        entryViews = null;
    }
}
