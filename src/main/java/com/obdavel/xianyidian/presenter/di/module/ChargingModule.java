/*
 * Declares the injection subcomponent for ChargingActivity and adds its builder to the
 * activity-keyed map of injector factories, from which dagger-android picks the injector when that
 * activity is injected.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.charge.activity.ChargingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * ChargingModule
 */
@Module(subcomponents = ChargingModule.ChargingActivitySubcomponent.class)
public abstract class ChargingModule {

    private ChargingModule(){}

    /**
     * The wildcard Factory return type matches the map's value type, so this builder sits in one
     * map with bindings for other activities.
     */
    @Binds
    @IntoMap
    @ActivityKey(ChargingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindChargingActivity(ChargingActivitySubcomponent.ChargingActivitySubcomponentBuilder builder);

    /**
     * Typed to a single activity: its inject accepts only ChargingActivity.
     */
    @Subcomponent
    public interface ChargingActivitySubcomponent extends AndroidInjector<ChargingActivity>{
        @Subcomponent.Builder
        abstract class ChargingActivitySubcomponentBuilder extends AndroidInjector.Builder<ChargingActivity>{}
    }
}
