/*
 * Makes HopeCommunicationActivity injectable: the module declares a subcomponent typed to that
 * activity and, through one abstract binding, stores the subcomponent's builder in the map of
 * injector factories keyed by activity class, where dagger-android looks it up at injection time.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.services.activity.HopeCommunicationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * HopeCommunicationModule
 */
@Module(subcomponents = HopeCommunicationModule.HopeCommunicationActivitySubcomponent.class)
public abstract class HopeCommunicationModule {

    /**
     * The module is never constructed.
     */
    private HopeCommunicationModule(){}

    /**
     * Relies on AndroidInjector.Builder implementing AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(HopeCommunicationActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindHopeCommunicationActivity(HopeCommunicationActivitySubcomponent.HopeCommunicationActivitySubcomponentBuilder builder);

    @dagger.Subcomponent
    public interface HopeCommunicationActivitySubcomponent extends AndroidInjector<HopeCommunicationActivity> {

        /**
         * Dagger generates this builder; it seeds the activity.
         */
        @dagger.Subcomponent.Builder
        abstract class HopeCommunicationActivitySubcomponentBuilder extends AndroidInjector.Builder<HopeCommunicationActivity> {}

    }

}
