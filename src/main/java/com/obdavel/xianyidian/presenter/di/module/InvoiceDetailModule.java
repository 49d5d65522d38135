package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.invoice.InvoiceDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 InvoiceDetailActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = InvoiceDetailModule.InvoiceDetailSubcomponent.class)
public abstract class InvoiceDetailModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private InvoiceDetailModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for InvoiceDetailActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface InvoiceDetailSubcomponent extends AndroidInjector<InvoiceDetailActivity> {

        @Subcomponent.Builder
        abstract class InvoiceDetailSubcomponentBuilder extends AndroidInjector.Builder<InvoiceDetailActivity> {
        }
    }

    /**
     * Map entry keyed by InvoiceDetailActivity; without it, injecting that activity fails at
     * runtime for lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(InvoiceDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeInvoiceDetailInjector(InvoiceDetailSubcomponent.InvoiceDetailSubcomponentBuilder builder);

}
