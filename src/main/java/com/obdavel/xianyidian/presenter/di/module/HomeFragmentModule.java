/*
 * Hand-written injector subcomponent for HomeFragment, with its builder bound into the
 * support-fragment injector map under HomeFragment's class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.support.v4.app.Fragment;

import com.obdavel.xianyidian.presenter.ui.view.fragment.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeFragmentModule.HomeFragmentSubcomponent.class)
public abstract class  HomeFragmentModule {
    private HomeFragmentModule(){}
    /**
     * The subcomponent has no modules of its own, so HomeFragment's dependencies must come from
     * the parent component or the seeded fragment.
     */
    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

        @Subcomponent.Builder
        abstract class HomeFragmentSubcomponentBuilder extends AndroidInjector.Builder<HomeFragment> {  }
    }
    /**
     * MainFragmentsModule also contributes an injector for HomeFragment, so a component holding
     * both modules registers this class twice.
     */
    @Binds
    @IntoMap
    @FragmentKey(HomeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindHomeFragmentInjectorFactory(HomeFragmentSubcomponent.HomeFragmentSubcomponentBuilder builder);


}
