package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.services.activity.Setup2Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 Setup2Activity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = Setup2Module.Setup2Subcomponent.class)
public abstract class Setup2Module {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private Setup2Module() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for Setup2Activity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface Setup2Subcomponent extends AndroidInjector<Setup2Activity> {

        @Subcomponent.Builder
        abstract class Setup2SubcomponentBuilder extends AndroidInjector.Builder<Setup2Activity> {
        }
    }

    /**
     * Map entry keyed by Setup2Activity; without it, injecting that activity fails at runtime for
     * lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(Setup2Activity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeSetup2Injector(Setup2Subcomponent.Setup2SubcomponentBuilder builder);

}
