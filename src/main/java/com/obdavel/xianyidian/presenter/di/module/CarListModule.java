/*
 * Supplies the injector for CarListActivity: a subcomponent typed to that activity, whose builder
 * is placed in the activity-class-keyed factory map that dagger-android consults when the activity
 * requests injection.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.activity.CarListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 车辆列表module
 */
@Module(subcomponents = CarListModule.CarListActivitySubcomponent.class)
public abstract class CarListModule {
    /**
     * Private constructor blocks instances; Dagger only reads the abstract binding.
     */
    private CarListModule(){}

    @Binds
    @IntoMap
    @ActivityKey(CarListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindCarListActivity(CarListActivitySubcomponent.CarListActivitySubcomponentBuilder builder);

    @Subcomponent
    public interface CarListActivitySubcomponent extends AndroidInjector<CarListActivity>{
        /**
         * Extending AndroidInjector.Builder gives create(activity), which seeds the instance
         * before building.
         */
        @Subcomponent.Builder
        abstract class CarListActivitySubcomponentBuilder extends AndroidInjector.Builder<CarListActivity>{}
    }
}
