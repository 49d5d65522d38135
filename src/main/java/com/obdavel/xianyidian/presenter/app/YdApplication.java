/*
 * Runs the app's setup once in onCreate, in a fixed order. The static instance comes first, then
 * the SDK, the database and the saved login, then dependency injection, routing, the image loader
 * and location. activityInjector and supportFragmentInjector hand out the injected dispatching
 * injectors, so both return null until the inject call has run.
 */
package com.obdavel.xianyidian.presenter.app;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obdavel.xianyidian.common.util.ImageOptions;
import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.database.DBManager;
import com.obdavel.xianyidian.module.pilemap.map.LocationLauncher;
import com.obdavel.xianyidian.presenter.component.AppComponentImpl;
import com.obdavel.xianyidian.presenter.navigation2.RouteTable;
import com.obdavel.xianyidian.sdk.SdkContext;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * The app: builds the DI graph and injects itself with the activity and fragment injectors that
 * BaseActivity and BaseFragment use, fills ARouter's route table, sets up the image loader and the
 * database, restores the login kept from the last run and asks for the first location fix.
 */
public class YdApplication extends Application implements HasActivityInjector, HasSupportFragmentInjector {

    /**
     * Set only in onCreate; getApplication and getInstance both return it and give null before
     * then.
     */
    private static YdApplication instance;

    /** True while a MainActivity exists; the splash then goes straight on. */
    public static boolean hasMainActivity;

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingActivityInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    public static YdApplication getApplication() {
        return instance;
    }

    public static YdApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup call, so getInstance already answers during them.
        instance = this;
        SdkContext.install(this);
        DBManager.install(this);
        UserCache.getInstance().loadCookie();
        // Fills the two @Inject fields, which activityInjector and supportFragmentInjector return.
        AppComponentImpl.builder().application(this).build().inject(this);
        // Runs after injection, inside Application.onCreate and so before any activity starts, so
        // routes are in place for the first navigation.
        RouteTable.init(this);
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(ImageOptions.defaultOptions).build());
        LocationLauncher.start();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingActivityInjector;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }
}
