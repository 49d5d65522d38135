/*
 * Declares an injector subcomponent for TroublePileActivity, with its builder bound into the
 * activity injector map by class for DispatchingAndroidInjector to look up.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.TroublePileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TroublePileActivityModule.TroublePileActivitySubcomponent.class)
public abstract class TroublePileActivityModule {
    private TroublePileActivityModule() {}

    @Subcomponent
    public interface TroublePileActivitySubcomponent extends AndroidInjector<TroublePileActivity> {
        @Subcomponent.Builder
        abstract class TroublePileActivitySubcomponentBuilder extends AndroidInjector.Builder<TroublePileActivity> {}
    }

    /**
     * The key matches only TroublePileActivity itself. ActivityModule registers the same class, so
     * a component normally installs only one of the two modules.
     */
    @Binds
    @IntoMap
    @ActivityKey(TroublePileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindTroublePileActivityInjectorFactory(TroublePileActivitySubcomponent.TroublePileActivitySubcomponentBuilder builder);

}
