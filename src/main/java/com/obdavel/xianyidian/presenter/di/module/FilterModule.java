/*
 * Registers the injector for FilterActivity: a subcomponent for that activity is declared, and its
 * builder is added to the map of activity injector factories under FilterActivity's class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.pilemap.activity.FilterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * FilterModule
 */
@Module(subcomponents = FilterModule.FilterActivitySubcomponent.class)
public abstract class FilterModule {

    /**
     * Blocks instances of this binding-only class.
     */
    private FilterModule(){}

    /**
     * No body is needed; Dagger treats the builder as the factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(FilterActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindFilterActivity(FilterActivitySubcomponent.FilterActivitySubcomponentBuilder builder);

    @dagger.Subcomponent
    public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {

        /**
         * The concrete builder is generated by Dagger.
         */
        @dagger.Subcomponent.Builder
        abstract class FilterActivitySubcomponentBuilder extends AndroidInjector.Builder<FilterActivity> {}

    }

}
