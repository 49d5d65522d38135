/*
 * Contributes the dagger-android injector for ChargingInputCodeActivity, declaring a subcomponent
 * bound to that activity and exposing its builder in the factory map keyed by activity class.
 * Injection of the activity finds its builder through this key.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.charge.activity.ChargingInputCodeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * ChargingInputCodeModule
 */
@Module(subcomponents = ChargingInputCodeModule.ChargingInputCodeActivitySubcomponent.class)
public abstract class ChargingInputCodeModule {

    /**
     * Not instantiable; the module holds only an abstract binding.
     */
    private ChargingInputCodeModule(){}

    /**
     * Binds the builder as AndroidInjector.Factory, which it already implements via
     * AndroidInjector.Builder.
     */
    @Binds
    @IntoMap
    @ActivityKey(ChargingInputCodeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindChargingInputCodeActivity(ChargingInputCodeActivitySubcomponent.ChargingInputCodeActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface ChargingInputCodeActivitySubcomponent extends AndroidInjector<ChargingInputCodeActivity>{
        /**
         * The builder's seedInstance receives the activity before build.
         */
        @Subcomponent.Builder
        abstract class ChargingInputCodeActivitySubcomponentBuilder extends AndroidInjector.Builder<ChargingInputCodeActivity>{}
    }
}
