package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.RoutePlanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 RoutePlanActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = RoutePlanModule.RoutePlanSubcomponent.class)
public abstract class RoutePlanModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private RoutePlanModule() {
        //private constructor so that the class cannot be instantiated by another class
    }

    /**
     * Injector for RoutePlanActivity, which is distinct from RoadPlanActivity, using only
     * inherited bindings.
     */
    @Subcomponent
    public interface RoutePlanSubcomponent extends AndroidInjector<RoutePlanActivity> {

        @Subcomponent.Builder
        abstract class RoutePlanSubcomponentBuilder extends AndroidInjector.Builder<RoutePlanActivity> {
        }
    }

    /**
     * Map entry keyed by RoutePlanActivity; without it, injecting that activity fails at runtime
     * for lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(RoutePlanActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeRoutePlanInjector(RoutePlanSubcomponent.RoutePlanSubcomponentBuilder builder);

}
