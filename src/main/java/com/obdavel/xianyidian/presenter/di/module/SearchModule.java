package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.pilemap.map.SearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 SearchActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = SearchModule.SearchSubcomponent.class)
public abstract class SearchModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private SearchModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for SearchActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface SearchSubcomponent extends AndroidInjector<SearchActivity> {

        @Subcomponent.Builder
        abstract class SearchSubcomponentBuilder extends AndroidInjector.Builder<SearchActivity> {
        }
    }

    /**
     * Map entry keyed by SearchActivity; without it, injecting that activity fails at runtime for
     * lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(SearchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeSearchInjector(SearchSubcomponent.SearchSubcomponentBuilder builder);

}
