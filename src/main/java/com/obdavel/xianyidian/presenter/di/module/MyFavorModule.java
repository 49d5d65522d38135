package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.activity.MyFavorActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 MyFavorActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = MyFavorModule.MyFavorSubcomponent.class)
public abstract class MyFavorModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private MyFavorModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for MyFavorActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface MyFavorSubcomponent extends AndroidInjector<MyFavorActivity> {

        @Subcomponent.Builder
        abstract class MyFavorSubcomponentBuilder extends AndroidInjector.Builder<MyFavorActivity> {
        }
    }

    /**
     * Map entry keyed by MyFavorActivity; without it, injecting that activity fails at runtime for
     * lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(MyFavorActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeMyFavorInjector(MyFavorSubcomponent.MyFavorSubcomponentBuilder builder);

}
