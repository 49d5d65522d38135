/*
 * Binds the injector for ComplainListActivity into dagger-android, pairing a subcomponent declared
 * for that activity with a map entry that stores the subcomponent's builder under the activity's
 * class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.activity.ComplainListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 投诉列表module
 */
@Module(subcomponents = ComplainListModule.ComplainListActivitySubcomponent.class)
public abstract class ComplainListModule {
    /**
     * Blocks instantiation; Dagger needs no module object for abstract bindings.
     */
    private ComplainListModule(){}

    @Binds
    @IntoMap
    @ActivityKey(ComplainListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindComplainListActivity(ComplainListActivitySubcomponent.ComplainListActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface  ComplainListActivitySubcomponent extends AndroidInjector<ComplainListActivity>{

        /**
         * Its create method seeds the activity and builds.
         */
        @Subcomponent.Builder
        abstract class ComplainListActivitySubcomponentBuilder extends AndroidInjector.Builder<ComplainListActivity>{}
    }

}
