package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 MainActivity 声明注入用的 Subcomponent（带 MainViewModelModule），并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = MainModule.MainSubcomponent.class)
public abstract class MainModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private MainModule() {
        //private constructor so that the class cannot be instantiated by another class
    }

    /**
     * Unlike the other screens, this subcomponent adds MainViewModelModule, so those bindings are
     * visible only while injecting MainActivity.
     */
    @Subcomponent(modules = {MainViewModelModule.class})
    public interface MainSubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Builder
        abstract class MainSubcomponentBuilder extends AndroidInjector.Builder<MainActivity> {
        }
    }

    /**
     * Map entry keyed by MainActivity; without it, injecting that activity fails at runtime for
     * lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(MainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeMainInjector(MainSubcomponent.MainSubcomponentBuilder builder);

}
