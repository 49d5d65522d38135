/*
 * Gives TroubleReportActivity an injector subcomponent and enters the builder into the activity
 * injector map, keyed by its class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.TroubleReportActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TroubleReportActivityModule.TroubleReportActivitySubcomponent.class)
public abstract class TroubleReportActivityModule {
    /**
     * The constructor is private; Dagger reads the abstract declarations without needing an
     * instance.
     */
    private TroubleReportActivityModule() {}

    @Subcomponent
    public interface TroubleReportActivitySubcomponent extends AndroidInjector<TroubleReportActivity> {
        @Subcomponent.Builder
        abstract class TroubleReportActivitySubcomponentBuilder extends AndroidInjector.Builder<TroubleReportActivity> {
        }
    }

    /**
     * This is the same class ActivityModule registers for TroubleReportActivity, so installing
     * both modules in one component registers it twice.
     */
    @Binds
    @IntoMap
    @ActivityKey(TroubleReportActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindTroubleReportActivityInjectorFactory(TroubleReportActivitySubcomponent.TroubleReportActivitySubcomponentBuilder builder);

}
