/*
 * Supplies DepositActivity's dagger-android injector: a subcomponent declared for that activity,
 * with its builder entered into the activity-keyed factory map.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.pay.activity.DepositActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * DepositModule
 */
@Module(subcomponents = DepositModule.DepositActivitySubcomponent.class)
public abstract class DepositModule {
    /**
     * Private constructor, as the module is only read by Dagger.
     */
    private DepositModule(){}

    @Binds
    @IntoMap
    @ActivityKey(DepositActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindDepositActivity(DepositActivitySubcomponent.DepositActivitySubcomponentBuilder builder);

    @dagger.Subcomponent
    public interface DepositActivitySubcomponent extends AndroidInjector<DepositActivity> {

        /**
         * Dagger implements this abstract builder.
         */
        @dagger.Subcomponent.Builder
        abstract class DepositActivitySubcomponentBuilder extends AndroidInjector.Builder<DepositActivity> { }

    }
}
