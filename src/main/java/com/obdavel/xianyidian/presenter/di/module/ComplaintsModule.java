/*
 * Registers ComplaintsActivity with dagger-android by declaring a subcomponent for it and
 * contributing the subcomponent's builder to the map of injector factories keyed by activity
 * class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.ComplaintsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * ComplaintsModule
 */
@Module(subcomponents = ComplaintsModule.ComplaintsActivitySubcomponent.class)
public abstract class ComplaintsModule {

    /**
     * Never instantiated; the class only carries bindings.
     */
    private ComplaintsModule(){}

    /**
     * The key names ComplaintsActivity, the same type the builder injects, so the factory found
     * under it accepts that activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(ComplaintsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindComplaintsActivity(ComplaintsActivitySubcomponent.ComplaintsActivitySubcomponentBuilder builder);


    @Subcomponent
    public interface ComplaintsActivitySubcomponent extends AndroidInjector<ComplaintsActivity>{
        /**
         * Seeds the activity instance, then builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class ComplaintsActivitySubcomponentBuilder extends AndroidInjector.Builder<ComplaintsActivity>{}
    }
}
