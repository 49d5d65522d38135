/*
 * Contributes injector subcomponents for the main fragments: for each method, Dagger generates a
 * subcomponent and a factory entry keyed by the returned fragment class. Each subcomponent becomes
 * a child of whichever component installs this module, so the fragments see that component's
 * bindings.
 */
package com.obdavel.xianyidian.presenter.di.module;

import com.obdavel.xianyidian.module.charge.ChargeFragment;
import com.obdavel.xianyidian.module.pilemap.PileMapFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.HomeFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.MineFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.NewsListFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.PolicyListFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.ServicesFragment;
import com.obdavel.xianyidian.presenter.ui.view.fragment.WebViewFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MainFragmentsModule {

    /**
     * Every fragment here also has a hand-written module that registers the same class, so a
     * component normally includes only one module from each pair.
     */
    @ContributesAndroidInjector
    abstract HomeFragment contributesHomeFragment();

    @ContributesAndroidInjector
    abstract PileMapFragment contributesPileMapFragment();

    @ContributesAndroidInjector
    abstract ServicesFragment contributesServicesFragment();

    @ContributesAndroidInjector
    abstract ChargeFragment contributesChargeFragment();

    @ContributesAndroidInjector
    abstract MineFragment contributesMineFragment();

    @ContributesAndroidInjector
    abstract NewsListFragment contributesNewsListFragment();

    @ContributesAndroidInjector
    abstract WebViewFragment contributesWebViewFragment();

    @ContributesAndroidInjector
    abstract PolicyListFragment contributesPolicyListFragment();
}
