/*
 * Supplies the application Context and Application as singletons, and pulls in two more modules.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Application;
import android.content.Context;

import com.obdavel.common.base.di.qualifier.ContextType;
import com.obdavel.xianyidian.presenter.app.YdApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {EmptyModuleThree.class, ViewModelFactoryModule.class})
public class AppModule {

    @ContextType("application")
    @Provides
    @Singleton
    Context provideContext() {
        // Reads the static YdApplication instance rather than a builder argument. @Singleton
        // caches the first result for the component's lifetime.
        return YdApplication.getInstance();
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return YdApplication.getInstance();
    }

}
