package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.roadplan.activity.RoadPlanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 RoadPlanActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = RoadPlanModule.RoadPlanSubcomponent.class)
public abstract class RoadPlanModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private RoadPlanModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for RoadPlanActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface RoadPlanSubcomponent extends AndroidInjector<RoadPlanActivity> {

        @Subcomponent.Builder
        abstract class RoadPlanSubcomponentBuilder extends AndroidInjector.Builder<RoadPlanActivity> {
        }
    }

    /**
     * Map entry keyed by RoadPlanActivity; without it, injecting that activity fails at runtime
     * for lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(RoadPlanActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeRoadPlanInjector(RoadPlanSubcomponent.RoadPlanSubcomponentBuilder builder);

}
