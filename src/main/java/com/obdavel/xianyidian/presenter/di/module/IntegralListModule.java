package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.activity.IntegralListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 IntegralListActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = IntegralListModule.IntegralListSubcomponent.class)
public abstract class IntegralListModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private IntegralListModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for IntegralListActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface IntegralListSubcomponent extends AndroidInjector<IntegralListActivity> {

        @Subcomponent.Builder
        abstract class IntegralListSubcomponentBuilder extends AndroidInjector.Builder<IntegralListActivity> {
        }
    }

    /**
     * Map entry keyed by IntegralListActivity; without it, injecting that activity fails at
     * runtime for lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(IntegralListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeIntegralListInjector(IntegralListSubcomponent.IntegralListSubcomponentBuilder builder);

}
