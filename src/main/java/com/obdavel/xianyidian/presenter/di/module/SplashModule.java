package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 SplashActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = SplashModule.SplashSubcomponent.class)
public abstract class SplashModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private SplashModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for SplashActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface SplashSubcomponent extends AndroidInjector<SplashActivity> {

        @Subcomponent.Builder
        abstract class SplashSubcomponentBuilder extends AndroidInjector.Builder<SplashActivity> {
        }
    }

    /**
     * Map entry keyed by SplashActivity; without it, injecting that activity fails at runtime for
     * lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(SplashActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeSplashInjector(SplashSubcomponent.SplashSubcomponentBuilder builder);

}
