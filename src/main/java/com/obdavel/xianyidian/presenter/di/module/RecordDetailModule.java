package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.activity.RecordDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 RecordDetailActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = RecordDetailModule.RecordDetailSubcomponent.class)
public abstract class RecordDetailModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private RecordDetailModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for RecordDetailActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface RecordDetailSubcomponent extends AndroidInjector<RecordDetailActivity> {

        @Subcomponent.Builder
        abstract class RecordDetailSubcomponentBuilder extends AndroidInjector.Builder<RecordDetailActivity> {
        }
    }

    /**
     * Map entry keyed by RecordDetailActivity; without it, injecting that activity fails at
     * runtime for lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(RecordDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeRecordDetailInjector(RecordDetailSubcomponent.RecordDetailSubcomponentBuilder builder);

}
