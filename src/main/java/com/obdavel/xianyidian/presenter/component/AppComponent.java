/*
 * Defines the app-wide singleton graph from six modules, including the Android injection support
 * modules. The Builder must get the Application through application() before build(); Dagger's
 * generated builder rejects a build without it. Callers then read the qualified application
 * Context from the graph or inject YdApplication's fields.
 */
package com.obdavel.xianyidian.presenter.component;

import android.app.Application;
import android.content.Context;

import com.obdavel.common.base.di.qualifier.ContextType;
import com.obdavel.xianyidian.presenter.app.YdApplication;
import com.obdavel.xianyidian.presenter.di.module.ActivityModule;
import com.obdavel.xianyidian.presenter.di.module.AppModule;
import com.obdavel.xianyidian.presenter.di.module.EmptyModuleTwo;
import com.obdavel.xianyidian.presenter.di.module.MainFragmentsModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AndroidSupportInjectionModule.class,
        AppModule.class,
        EmptyModuleTwo.class,
        ActivityModule.class,
        MainFragmentsModule.class
})
public interface AppComponent {

    // The "application" qualifier must match the one on AppModule.provideContext, or Dagger
    // reports the binding as missing.
    @ContextType("application")
    Context getContext();

    // Fills the @Inject members of the given application object from this graph.
    void inject(YdApplication ydApplication);

    @Component.Builder
    interface Builder {
        /**
         * Binds the passed instance directly into the graph as the Application type.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();

    }
}
