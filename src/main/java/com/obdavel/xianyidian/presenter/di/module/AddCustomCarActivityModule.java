/*
 * Declares, by hand, an injector subcomponent for AddCustomCarActivity and enters its builder into
 * the map that dagger-android consults by activity class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.activity.AddCustomCarActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AddCustomCarActivityModule.AddCustomCarActivitySubcomponent.class)
public abstract class AddCustomCarActivityModule {
    /**
     * The constructor is private because the module carries only abstract bindings, so Dagger
     * never needs an instance.
     */
    private AddCustomCarActivityModule() {}

    /**
     * The subcomponent lists no modules, so it resolves dependencies from its parent component
     * plus the seeded activity.
     */
    @Subcomponent
    public interface AddCustomCarActivitySubcomponent extends AndroidInjector<AddCustomCarActivity> {
        @Subcomponent.Builder
        abstract class AddCustomCarActivitySubcomponentBuilder extends AndroidInjector.Builder<AddCustomCarActivity> {}
    }

    @Binds
    @IntoMap
    @ActivityKey(AddCustomCarActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAddCustomCarActivityInjectorFactory(AddCustomCarActivitySubcomponent.AddCustomCarActivitySubcomponentBuilder builder);
}
