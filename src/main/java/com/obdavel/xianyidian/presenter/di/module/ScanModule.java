package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.charge.activity.ScanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 ScanActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = ScanModule.ScanSubcomponent.class)
public abstract class ScanModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private ScanModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for ScanActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface ScanSubcomponent extends AndroidInjector<ScanActivity> {

        @Subcomponent.Builder
        abstract class ScanSubcomponentBuilder extends AndroidInjector.Builder<ScanActivity> {
        }
    }

    /**
     * Map entry keyed by ScanActivity; without it, injecting that activity fails at runtime for
     * lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(ScanActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeScanInjector(ScanSubcomponent.ScanSubcomponentBuilder builder);

}
