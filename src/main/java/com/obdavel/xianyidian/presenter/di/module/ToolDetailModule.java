package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.activity.ToolDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 ToolDetailActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = ToolDetailModule.ToolDetailSubcomponent.class)
public abstract class ToolDetailModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private ToolDetailModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for ToolDetailActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface ToolDetailSubcomponent extends AndroidInjector<ToolDetailActivity> {

        @Subcomponent.Builder
        abstract class ToolDetailSubcomponentBuilder extends AndroidInjector.Builder<ToolDetailActivity> {
        }
    }

    /**
     * Map entry keyed by ToolDetailActivity; without it, injecting that activity fails at runtime
     * for lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(ToolDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeToolDetailInjector(ToolDetailSubcomponent.ToolDetailSubcomponentBuilder builder);

}
