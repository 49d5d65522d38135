package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 SettingActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = SettingModule.SettingSubcomponent.class)
public abstract class SettingModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private SettingModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for SettingActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface SettingSubcomponent extends AndroidInjector<SettingActivity> {

        @Subcomponent.Builder
        abstract class SettingSubcomponentBuilder extends AndroidInjector.Builder<SettingActivity> {
        }
    }

    /**
     * Map entry keyed by SettingActivity; without it, injecting that activity fails at runtime for
     * lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(SettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeSettingInjector(SettingSubcomponent.SettingSubcomponentBuilder builder);

}
