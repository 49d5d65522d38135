/*
 * Makes ViewModelFactory the binding for ViewModelProvider.Factory, so ViewModelFactory must
 * itself be injectable, for example through an @Inject constructor.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.arch.lifecycle.ViewModelProvider;

import com.obdavel.xianyidian.presenter.ui.base.ViewModelFactory;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ViewModelFactoryModule {


    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

}
