/*
 * Provides dagger-android injection for FeedbackActivity through a subcomponent declared here,
 * whose builder is stored in the multibound map from activity class to injector factory.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.FeedbackActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * FeedbackModule
 */
@Module(subcomponents = FeedbackModule.FeedbackActivitySubcomponent.class)
public abstract class FeedbackModule {

    /**
     * Private so the abstract module is never instantiated.
     */
    private FeedbackModule(){}

    /**
     * Adds this builder to the map under FeedbackActivity; Dagger rejects a second entry with the
     * same key.
     */
    @Binds
    @IntoMap
    @ActivityKey(FeedbackActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindFeedbackActivity(FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity>{

        /**
         * Seeds the activity, then builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class FeedbackActivitySubcomponentBuilder extends AndroidInjector.Builder<FeedbackActivity>{}
    }
}
