/*
 * Lets Dagger supply the framework's plain factory, which creates each view model by reflection
 * through its public no-argument constructor.
 */
package com.obdavel.xianyidian.presenter.ui.base;

import android.arch.lifecycle.ViewModelProvider;

import javax.inject.Inject;

/**
 * The graph's ViewModelProvider.Factory: builds a view model through its no-argument constructor.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @Inject
    public ViewModelFactory() {
    }
}
