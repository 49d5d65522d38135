/*
 * Declares HopeActivity's injection subcomponent and places its builder in the activity-keyed map
 * of injector factories, from which dagger-android retrieves it for that activity.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.services.activity.HopeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * HopeModule
 */
@Module(subcomponents = HopeModule.HopeActivitySubcomponent.class)
public abstract class HopeModule {

    /**
     * Private; nothing creates this module.
     */
    private HopeModule(){}

    /**
     * One entry per activity class; a duplicate key fails the graph.
     */
    @Binds
    @IntoMap
    @ActivityKey(HopeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindHopeActivity(HopeActivitySubcomponent.HopeActivitySubcomponentBuilder builder);

    @dagger.Subcomponent
    public interface HopeActivitySubcomponent extends AndroidInjector<HopeActivity> {

        /**
         * Seeds the activity, then builds.
         */
        @dagger.Subcomponent.Builder
        abstract class HopeActivitySubcomponentBuilder extends AndroidInjector.Builder<HopeActivity> {}

    }

}
