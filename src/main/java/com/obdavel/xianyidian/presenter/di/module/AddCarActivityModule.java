/*
 * Hand-written form of what @ContributesAndroidInjector generates: an injector subcomponent for
 * AddCarActivity whose builder is bound into the activity injector map under AddCarActivity's
 * class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.activity.AddCarActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AddCarActivityModule.AddCarActivitySubcomponent.class)
public abstract class AddCarActivityModule {
    private AddCarActivityModule() {}

    @Subcomponent
    public interface AddCarActivitySubcomponent extends AndroidInjector<AddCarActivity> {
        @Subcomponent.Builder
        abstract class AddCarActivitySubcomponentBuilder extends AndroidInjector.Builder<AddCarActivity> {}
    }

    @Binds
    @IntoMap
    @ActivityKey(AddCarActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAddCarActivityInjectorFactory(AddCarActivitySubcomponent.AddCarActivitySubcomponentBuilder builder);

}
