package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.activity.MyCommentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 MyCommentActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = MyCommentModule.MyCommentSubcomponent.class)
public abstract class MyCommentModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private MyCommentModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for MyCommentActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface MyCommentSubcomponent extends AndroidInjector<MyCommentActivity> {

        @Subcomponent.Builder
        abstract class MyCommentSubcomponentBuilder extends AndroidInjector.Builder<MyCommentActivity> {
        }
    }

    /**
     * Map entry keyed by MyCommentActivity; without it, injecting that activity fails at runtime
     * for lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(MyCommentActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeMyCommentInjector(MyCommentSubcomponent.MyCommentSubcomponentBuilder builder);

}
