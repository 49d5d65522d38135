/*
 * Dagger factory for MainViewModel: each get resolves the MainActivity from its provider and then
 * delegates to MainViewModelModule.provideMainViewModel.
 */
package com.obdavel.xianyidian.presenter.di.module;

import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;
import com.obdavel.xianyidian.presenter.ui.viewmodel.MainViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewModelModule_ProvideMainViewModelFactory implements Factory<MainViewModel> {
  private final MainViewModelModule module;

  /**
   * The activity is held as a provider rather than an instance, so it is looked up only when get
   * runs.
   */
  private final Provider<MainActivity> activityProvider;

  public MainViewModelModule_ProvideMainViewModelFactory(MainViewModelModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainViewModel get() {
    // A null from the module raises a NullPointerException with this message instead of injecting
    // null.
    return Preconditions.checkNotNull(module.provideMainViewModel(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainViewModel> create(MainViewModelModule module, Provider<MainActivity> activityProvider) {
    return new MainViewModelModule_ProvideMainViewModelFactory(module, activityProvider);
  }
}
