package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.PolicyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 PolicyActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = PolicyModule.PolicySubcomponent.class)
public abstract class PolicyModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private PolicyModule() {
        //private constructor so that the class cannot be instantiated by another class
    }

    /**
     * Injector for PolicyActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface PolicySubcomponent extends AndroidInjector<PolicyActivity> {

        @Subcomponent.Builder
        abstract class PolicySubcomponentBuilder extends AndroidInjector.Builder<PolicyActivity> {
        }
    }

    /**
     * Map entry keyed by PolicyActivity; without it, injecting that activity fails at runtime for
     * lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(PolicyActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributePolicyInjector(PolicySubcomponent.PolicySubcomponentBuilder builder);

}
