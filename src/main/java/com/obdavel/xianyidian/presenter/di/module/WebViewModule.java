/*
 * Contributes the dagger-android injector for WebViewActivity, declaring a subcomponent for the
 * activity and adding its builder to the factory map keyed by activity class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.WebViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * WebViewModule
 */
@Module(subcomponents = WebViewModule.WebViewActivitySubcomponent.class)
public abstract class WebViewModule {
    /**
     * Prevents instantiation of this binding-only module.
     */
    private WebViewModule(){}

    /**
     * The builder serves as the factory because it extends AndroidInjector.Builder.
     */
    @Binds
    @IntoMap
    @ActivityKey(WebViewActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindWebViewActivity(WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity>{

        /**
         * Dagger supplies the concrete builder; create seeds the activity first.
         */
        @Subcomponent.Builder
        abstract class WebViewActivitySubcomponentBuilder extends AndroidInjector.Builder<WebViewActivity>{}
    }
}
