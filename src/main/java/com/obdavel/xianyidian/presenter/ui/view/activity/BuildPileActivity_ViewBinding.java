/*
 * Wires BuildPileActivity's click handlers: the constructor finds the three clickable views under
 * the window's decor view or a given root and gives each a debouncing listener that calls
 * openPileProcess or onClick. unbind removes those listeners and drops every reference. The
 * constructor needs the layout already set, and unbind may run only once.
 */
package com.obdavel.xianyidian.presenter.ui.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdavel.xianyidian.R;

public class BuildPileActivity_ViewBinding implements Unbinder {
    private BuildPileActivity target;

    private View viewBuildPileProcess;
    private View viewPeopleBuildPile;
    private View viewCompanyBuildPile;

    @UiThread
    public BuildPileActivity_ViewBinding(BuildPileActivity target) {
        // Defaults the search root to the decor view, so the content layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuildPileActivity_ViewBinding(final BuildPileActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, with the quoted text naming the handler
        // that needed it.
        view = Utils.findRequiredView(source, R.id.build_pile_process, "method 'openPileProcess'");
        viewBuildPileProcess = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openPileProcess();
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_people_build_pile, "method 'onClick'");
        viewPeopleBuildPile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_company_build_pile, "method 'onClick'");
        viewCompanyBuildPile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, since target is nulled on the first.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewBuildPileProcess.setOnClickListener(null);
        viewBuildPileProcess = null;
        viewPeopleBuildPile.setOnClickListener(null);
        viewPeopleBuildPile = null;
        viewCompanyBuildPile.setOnClickListener(null);
        viewCompanyBuildPile = null;
    }
}
