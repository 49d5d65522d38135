/*
 * Makes ComplainProcessActivity injectable by dagger-android: the module names a subcomponent for
 * that activity, and the abstract binding below adds the subcomponent's builder to the
 * activity-class-keyed factory map used to locate injectors.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.activity.ComplainProcessActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 投诉进程module
 */
@Module(subcomponents = ComplainProcessModule.ComplainProcessActivitySubcomponent.class)
public abstract class ComplainProcessModule {
    /**
     * Prevents construction; only its annotations and abstract method matter to Dagger.
     */
    private ComplainProcessModule(){}

    /**
     * Without this map entry, injection for this activity finds no factory for its class.
     */
    @Binds
    @IntoMap
    @ActivityKey(ComplainProcessActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindComplainProcessActivity(ComplainProcessActivitySubcomponent.ComplainProcessActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface  ComplainProcessActivitySubcomponent extends AndroidInjector<ComplainProcessActivity>{

        /**
         * Dagger generates the concrete subclass of this builder.
         */
        @Subcomponent.Builder
        abstract class ComplainProcessActivitySubcomponentBuilder extends AndroidInjector.Builder<ComplainProcessActivity>{}
    }

}
