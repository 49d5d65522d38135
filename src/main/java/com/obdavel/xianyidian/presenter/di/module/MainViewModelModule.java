/*
 * Supplies MainViewModel scoped to the MainActivity's ViewModelStore, so repeated requests for one
 * activity return the same instance.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.arch.lifecycle.ViewModelProviders;

import com.obdavel.xianyidian.presenter.ui.view.activity.MainActivity;
import com.obdavel.xianyidian.presenter.ui.viewmodel.MainViewModel;

import dagger.Module;
import dagger.Provides;

@Module(includes = ViewModelFactoryModule.class)
public class MainViewModelModule {
    @Provides
    public MainViewModel provideMainViewModel(MainActivity mainActivity) {
        // This call uses the library's default factory, so MainViewModel must be constructible by
        // it, and it throws if the activity is not yet attached to its Application.
        return ViewModelProviders.of(mainActivity).get(MainViewModel.class);
    }
}
