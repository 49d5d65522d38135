package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.services.activity.QuestionnaireActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 QuestionnaireActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = QuestionnaireModule.QuestionnaireSubcomponent.class)
public abstract class QuestionnaireModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private QuestionnaireModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for QuestionnaireActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface QuestionnaireSubcomponent extends AndroidInjector<QuestionnaireActivity> {

        @Subcomponent.Builder
        abstract class QuestionnaireSubcomponentBuilder extends AndroidInjector.Builder<QuestionnaireActivity> {
        }
    }

    /**
     * Map entry keyed by QuestionnaireActivity; without it, injecting that activity fails at
     * runtime for lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(QuestionnaireActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeQuestionnaireInjector(QuestionnaireSubcomponent.QuestionnaireSubcomponentBuilder builder);

}
