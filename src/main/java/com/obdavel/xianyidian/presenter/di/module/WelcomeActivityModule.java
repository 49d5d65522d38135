/*
 * Registers an injector subcomponent for WelcomeActivity and binds its builder into the activity
 * injector map under that class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.WelcomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WelcomeActivityModule.WelcomeActivitySubcomponent.class)
public abstract class WelcomeActivityModule {
    private WelcomeActivityModule() {}
    /**
     * Without modules, the subcomponent sees only its parent's bindings and the seeded
     * WelcomeActivity.
     */
    @Subcomponent
    public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
        @Subcomponent.Builder
        abstract class WelcomeActivitySubcomponentBuilder extends AndroidInjector.Builder<WelcomeActivity> {}
    }
    /**
     * The key is the exact class and is also registered by ActivityModule's WelcomeActivity entry,
     * so a component installing both modules holds two registrations.
     */
    @Binds
    @IntoMap
    @ActivityKey(WelcomeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindWelcomeActivityInjectorFactory(WelcomeActivitySubcomponent.WelcomeActivitySubcomponentBuilder builder);
}
