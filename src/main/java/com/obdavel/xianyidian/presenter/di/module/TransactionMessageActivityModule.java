/*
 * Hand-written injector registration for TransactionMessageActivity: a subcomponent whose builder
 * is bound into the activity injector map under that class, which dagger-android reads at
 * injection time.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.message.TransactionMessageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TransactionMessageActivityModule.TransactionMessageActivitySubcomponent.class)
public abstract class TransactionMessageActivityModule {
    private TransactionMessageActivityModule() {}
    @Subcomponent
    public interface TransactionMessageActivitySubcomponent extends AndroidInjector<TransactionMessageActivity> {
        @Subcomponent.Builder
        abstract class TransactionMessageActivitySubcomponentBuilder extends AndroidInjector.Builder<TransactionMessageActivity> {}
    }
    /**
     * ActivityModule contributes an injector for the same class, so a component that installs both
     * modules registers TransactionMessageActivity twice.
     */
    @Binds
    @IntoMap
    @ActivityKey(TransactionMessageActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindTransactionMessageActivityInjectorFactory(TransactionMessageActivitySubcomponent.TransactionMessageActivitySubcomponentBuilder builder);
}
