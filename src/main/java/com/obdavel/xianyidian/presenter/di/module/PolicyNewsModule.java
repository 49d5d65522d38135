package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.PolicyNewsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 PolicyNewsActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = PolicyNewsModule.PolicyNewsSubcomponent.class)
public abstract class PolicyNewsModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private PolicyNewsModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for PolicyNewsActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface PolicyNewsSubcomponent extends AndroidInjector<PolicyNewsActivity> {

        @Subcomponent.Builder
        abstract class PolicyNewsSubcomponentBuilder extends AndroidInjector.Builder<PolicyNewsActivity> {
        }
    }

    /**
     * Map entry keyed by PolicyNewsActivity; without it, injecting that activity fails at runtime
     * for lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(PolicyNewsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributePolicyNewsInjector(PolicyNewsSubcomponent.PolicyNewsSubcomponentBuilder builder);

}
