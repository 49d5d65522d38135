/*
 * Lets ChargeRecordActivity receive field injection through dagger-android by declaring its own
 * subcomponent and contributing that subcomponent's builder, under the ChargeRecordActivity class
 * key, to the multibound map of activity injector factories.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.ChargeRecordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 充电详单module
 */
@Module(subcomponents = ChargeRecordModule.ChargeRecordActivitySubcomponent.class)
public abstract class ChargeRecordModule {
    private ChargeRecordModule(){}

    /**
     * Each activity class may appear once in that map; a duplicate key fails graph generation.
     */
    @Binds
    @IntoMap
    @ActivityKey(ChargeRecordActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindChargeRecordActivity(ChargeRecordActivitySubcomponent.ChargeRecordActivitySubcomponentBuilder builder);

    /**
     * A new instance is built each time the activity is injected.
     */
    @Subcomponent
    public interface ChargeRecordActivitySubcomponent extends AndroidInjector<ChargeRecordActivity>{
        @Subcomponent.Builder
        abstract class ChargeRecordActivitySubcomponentBuilder extends AndroidInjector.Builder<ChargeRecordActivity>{}
    }
}
