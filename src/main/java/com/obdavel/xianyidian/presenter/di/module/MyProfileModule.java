package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.activity.MyProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 MyProfileActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = MyProfileModule.MyProfileSubcomponent.class)
public abstract class MyProfileModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private MyProfileModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for MyProfileActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface MyProfileSubcomponent extends AndroidInjector<MyProfileActivity> {

        @Subcomponent.Builder
        abstract class MyProfileSubcomponentBuilder extends AndroidInjector.Builder<MyProfileActivity> {
        }
    }

    /**
     * Map entry keyed by MyProfileActivity; without it, injecting that activity fails at runtime
     * for lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(MyProfileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeMyProfileInjector(MyProfileSubcomponent.MyProfileSubcomponentBuilder builder);

}
