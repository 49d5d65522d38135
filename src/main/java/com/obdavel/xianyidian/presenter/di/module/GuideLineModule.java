/*
 * Wires GuideLineActivity into dagger-android by declaring its subcomponent and contributing that
 * subcomponent's builder, keyed by the activity class, to the map the dispatcher reads when an
 * activity requests injection.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.GuideLineActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * GuideLineModule
 */
@Module(subcomponents = GuideLineModule.GuideLineActivitySubcomponent.class)
public abstract class GuideLineModule {

    /**
     * Never instantiated.
     */
    private GuideLineModule(){}

    /**
     * The Factory wildcard type lets this entry share one map with other activities.
     */
    @Binds
    @IntoMap
    @ActivityKey(GuideLineActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindGuideLineActivity(GuideLineActivitySubcomponent.GuideLineActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface GuideLineActivitySubcomponent extends AndroidInjector<GuideLineActivity> {

        /**
         * Its create method seeds the activity and builds.
         */
        @Subcomponent.Builder
        abstract class GuideLineActivitySubcomponentBuilder extends AndroidInjector.Builder<GuideLineActivity>{}

    }

}
