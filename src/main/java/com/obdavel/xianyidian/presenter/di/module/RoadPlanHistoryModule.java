package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.roadplan.activity.RoadPlanHistoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 RoadPlanHistoryActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = RoadPlanHistoryModule.RoadPlanHistorySubcomponent.class)
public abstract class RoadPlanHistoryModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private RoadPlanHistoryModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for RoadPlanHistoryActivity using only bindings inherited from the parent
     * component.
     */
    @Subcomponent
    public interface RoadPlanHistorySubcomponent extends AndroidInjector<RoadPlanHistoryActivity> {

        @Subcomponent.Builder
        abstract class RoadPlanHistorySubcomponentBuilder extends AndroidInjector.Builder<RoadPlanHistoryActivity> {
        }
    }

    /**
     * Map entry keyed by RoadPlanHistoryActivity; without it, injecting that activity fails at
     * runtime for lack of a factory. The key must not repeat elsewhere.
     */
    @Binds
    @IntoMap
    @ActivityKey(RoadPlanHistoryActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeRoadPlanHistoryInjector(RoadPlanHistorySubcomponent.RoadPlanHistorySubcomponentBuilder builder);

}
