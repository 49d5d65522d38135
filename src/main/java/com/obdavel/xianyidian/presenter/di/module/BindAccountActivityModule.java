/*
 * Registers an injector subcomponent for BindAccountActivity by binding its builder into the
 * activity injector map, keyed by that class. This is the entry dagger-android looks up when the
 * activity requests injection.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.pay.activity.BindAccountActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindAccountActivityModule.BindAccountActivitySubcomponent.class)
public abstract class BindAccountActivityModule {
    private BindAccountActivityModule() {}
    @Subcomponent
    public interface BindAccountActivitySubcomponent extends AndroidInjector<BindAccountActivity> {
        @Subcomponent.Builder
        abstract class BindAccountActivitySubcomponentBuilder extends AndroidInjector.Builder<BindAccountActivity> {}
    }
    /**
     * The key matches only the exact runtime class. ActivityModule registers an injector for the
     * same class, so installing both in one component gives that class two registrations.
     */
    @Binds
    @IntoMap
    @ActivityKey(BindAccountActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindBindAccountActivityInjectorFactory(BindAccountActivitySubcomponent.BindAccountActivitySubcomponentBuilder builder);
}
