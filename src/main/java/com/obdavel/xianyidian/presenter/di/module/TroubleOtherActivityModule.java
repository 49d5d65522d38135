/*
 * Registers an injector subcomponent for TroubleOtherActivity and binds its builder into the
 * activity injector map, keyed by that class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.TroubleOtherActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TroubleOtherActivityModule.TroubleOtherActivitySubcomponent.class)
public abstract class TroubleOtherActivityModule {
    private TroubleOtherActivityModule() {}

    /**
     * The subcomponent has no modules, so dependencies come from the parent component and the
     * seeded activity.
     */
    @Subcomponent
    public interface TroubleOtherActivitySubcomponent extends AndroidInjector<TroubleOtherActivity> {
        @Subcomponent.Builder
        abstract class TroubleOtherActivitySubcomponentBuilder extends AndroidInjector.Builder<TroubleOtherActivity> {}
    }

    /**
     * ActivityModule registers the same class, so a component that installs both modules carries
     * two registrations for it.
     */
    @Binds
    @IntoMap
    @ActivityKey(TroubleOtherActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindTroubleOtherActivityInjectorFactory(TroubleOtherActivitySubcomponent.TroubleOtherActivitySubcomponentBuilder builder);
}
