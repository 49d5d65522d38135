package com.obdavel.xianyidian.presenter.ui.viewmodel;

import android.arch.lifecycle.ViewModel;

/**
 * The main screen's ViewModel, kept in MainActivity's ViewModel store (MainViewModelModule).
 */
public class MainViewModel extends ViewModel {
}
