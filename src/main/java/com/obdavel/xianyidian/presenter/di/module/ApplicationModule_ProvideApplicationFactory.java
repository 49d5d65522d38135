/*
 * Dagger factory that supplies the Application by calling AppModule.provideApplication on every
 * get, with no caching.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public ApplicationModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // A null result fails here with a NullPointerException carrying this message;
    // proxyProvideApplication below calls the same method without that check.
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application proxyProvideApplication(AppModule instance) {
    return instance.provideApplication();
  }
}
