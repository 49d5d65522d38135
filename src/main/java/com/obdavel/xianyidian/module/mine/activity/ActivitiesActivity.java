/*
 * Gives BaseWebActivity the URL, container and error layout it asks for, reading both extras in
 * readArguments. Overriding finish means every way out, by the back key or from code, passes the
 * splash check.
 */
package com.obdavel.xianyidian.module.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.obdavel.common.base.ui.annotation.ContentLayout;
import com.obdavel.xianyidian.R;
import com.obdavel.xianyidian.presenter.navigation2.PageRouter;
import com.obdavel.xianyidian.presenter.ui.base.BaseWebActivity;

/**
 * Shows an activity (promotion) page, the "activities_url" extra, in a web view. Opened from the
 * splash ("activities_from" is "splash"), which has finished by then, leaving it opens the main
 * screen.
 */
@ContentLayout(R.layout.activity_activities)
public class ActivitiesActivity extends BaseWebActivity {

    private String url;
    private boolean fromSplash;

    @Override
    protected void onTitleBarReady() {
        titleBar.setTitle(R.string.activities_title);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        url = getIntent().getStringExtra("activities_url");
        // Putting the constant first makes a missing extra count as false instead of throwing.
        fromSplash = "splash".equals(getIntent().getStringExtra("activities_from"));
    }

    @NonNull
    @Override
    protected ViewGroup provideContainer() {
        // The cast is needed because findViewById returns a plain View here.
        return (ViewGroup) findViewById(R.id.activities_container);
    }

    @Override
    protected int getErrorLayoutId() {
        return 0;
    }

    @Nullable
    @Override
    protected String getUrl() {
        // Null when the activities_url extra is absent.
        return url;
    }

    @Override
    public void finish() {
        if (fromSplash) {
            PageRouter.navigateToMain(this);
        }
        super.finish();
    }
}
