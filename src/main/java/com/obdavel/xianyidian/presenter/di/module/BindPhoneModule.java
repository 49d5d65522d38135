package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.services.activity.BindPhoneActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 BindPhoneActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = BindPhoneModule.BindPhoneSubcomponent.class)
public abstract class BindPhoneModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private BindPhoneModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for BindPhoneActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface BindPhoneSubcomponent extends AndroidInjector<BindPhoneActivity> {

        @Subcomponent.Builder
        abstract class BindPhoneSubcomponentBuilder extends AndroidInjector.Builder<BindPhoneActivity> {
        }
    }

    /**
     * Map entry keyed by BindPhoneActivity; without it, injecting that activity fails at runtime
     * for lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(BindPhoneActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeBindPhoneInjector(BindPhoneSubcomponent.BindPhoneSubcomponentBuilder builder);

}
