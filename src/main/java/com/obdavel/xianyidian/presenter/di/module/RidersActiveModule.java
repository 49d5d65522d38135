package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.services.activity.RidersActiveActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 RidersActiveActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = RidersActiveModule.RidersActiveSubcomponent.class)
public abstract class RidersActiveModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private RidersActiveModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for RidersActiveActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface RidersActiveSubcomponent extends AndroidInjector<RidersActiveActivity> {

        @Subcomponent.Builder
        abstract class RidersActiveSubcomponentBuilder extends AndroidInjector.Builder<RidersActiveActivity> {
        }
    }

    /**
     * Map entry keyed by RidersActiveActivity; without it, injecting that activity fails at
     * runtime for lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(RidersActiveActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeRidersActiveInjector(RidersActiveSubcomponent.RidersActiveSubcomponentBuilder builder);

}
