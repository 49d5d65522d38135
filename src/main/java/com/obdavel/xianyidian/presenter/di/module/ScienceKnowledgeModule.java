package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.ScienceKnowledgeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 ScienceKnowledgeActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = ScienceKnowledgeModule.ScienceKnowledgeSubcomponent.class)
public abstract class ScienceKnowledgeModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private ScienceKnowledgeModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for ScienceKnowledgeActivity using only bindings inherited from the parent
     * component.
     */
    @Subcomponent
    public interface ScienceKnowledgeSubcomponent extends AndroidInjector<ScienceKnowledgeActivity> {

        @Subcomponent.Builder
        abstract class ScienceKnowledgeSubcomponentBuilder extends AndroidInjector.Builder<ScienceKnowledgeActivity> {
        }
    }

    /**
     * Map entry keyed by ScienceKnowledgeActivity; without it, injecting that activity fails at
     * runtime for lack of a factory. The key must stay unique.
     */
    @Binds
    @IntoMap
    @ActivityKey(ScienceKnowledgeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeScienceKnowledgeInjector(ScienceKnowledgeSubcomponent.ScienceKnowledgeSubcomponentBuilder builder);

}
