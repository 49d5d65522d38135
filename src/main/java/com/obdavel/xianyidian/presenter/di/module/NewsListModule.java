package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.NewsListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 NewsListActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = NewsListModule.NewsListSubcomponent.class)
public abstract class NewsListModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private NewsListModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for NewsListActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface NewsListSubcomponent extends AndroidInjector<NewsListActivity> {

        @Subcomponent.Builder
        abstract class NewsListSubcomponentBuilder extends AndroidInjector.Builder<NewsListActivity> {
        }
    }

    /**
     * Map entry keyed by NewsListActivity; without it, injecting that activity fails at runtime
     * for lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(NewsListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeNewsListInjector(NewsListSubcomponent.NewsListSubcomponentBuilder builder);

}
