package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.services.activity.Setup1Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 Setup1Activity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = Setup1Module.Setup1Subcomponent.class)
public abstract class Setup1Module {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private Setup1Module() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for Setup1Activity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface Setup1Subcomponent extends AndroidInjector<Setup1Activity> {

        @Subcomponent.Builder
        abstract class Setup1SubcomponentBuilder extends AndroidInjector.Builder<Setup1Activity> {
        }
    }

    /**
     * Map entry keyed by Setup1Activity; without it, injecting that activity fails at runtime for
     * lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(Setup1Activity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeSetup1Injector(Setup1Subcomponent.Setup1SubcomponentBuilder builder);

}
