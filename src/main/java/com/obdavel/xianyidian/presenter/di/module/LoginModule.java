package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 LoginActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */

@Module(subcomponents = LoginModule.LoginSubcomponent.class)
public abstract class LoginModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private LoginModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for LoginActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface LoginSubcomponent extends AndroidInjector<LoginActivity> {

        @Subcomponent.Builder
        abstract class LoginSubcomponentBuilder extends AndroidInjector.Builder<LoginActivity> {
        }
    }

    /**
     * Map entry keyed by LoginActivity; without it, injecting that activity fails at runtime for
     * lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(LoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeLoginInjector(LoginSubcomponent.LoginSubcomponentBuilder builder);

}
