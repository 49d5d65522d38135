/*
 * Declares the dagger-android subcomponent that injects ElecPriceDetailActivity and maps its
 * builder, keyed by that activity class, into the map of activity injector factories that the
 * dispatcher consults when the activity asks to be injected.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.pilemap.map.ElecPriceDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * ElecPriceDetailModule
 */
@Module(subcomponents = ElecPriceDetailModule.ElecPriceDetailActivitySubcomponent.class)
public abstract class ElecPriceDetailModule {
    /**
     * Not meant to be constructed.
     */
    private ElecPriceDetailModule(){}

    /**
     * Key and builder both name ElecPriceDetailActivity, so the factory found under this key
     * accepts that activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(ElecPriceDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindElecPriceDetailActivity(ElecPriceDetailModule.ElecPriceDetailActivitySubcomponent.ElecPriceDetailActivitySubcomponentBuilder builder);

    @dagger.Subcomponent
    public interface ElecPriceDetailActivitySubcomponent extends AndroidInjector<ElecPriceDetailActivity> {

        /**
         * Generated by Dagger; seeds the activity before build.
         */
        @dagger.Subcomponent.Builder
        abstract class ElecPriceDetailActivitySubcomponentBuilder extends AndroidInjector.Builder<ElecPriceDetailActivity> {}

    }
}
