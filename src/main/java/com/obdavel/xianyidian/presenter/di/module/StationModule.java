package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.pilemap.map.StationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 StationActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = StationModule.StationSubcomponent.class)
public abstract class StationModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private StationModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for StationActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface StationSubcomponent extends AndroidInjector<StationActivity> {

        @Subcomponent.Builder
        abstract class StationSubcomponentBuilder extends AndroidInjector.Builder<StationActivity> {
        }
    }

    /**
     * Map entry keyed by StationActivity; without it, injecting that activity fails at runtime for
     * lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(StationActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeStationInjector(StationSubcomponent.StationSubcomponentBuilder builder);

}
