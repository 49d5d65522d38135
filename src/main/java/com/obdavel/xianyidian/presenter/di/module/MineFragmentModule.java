/*
 * Builds an injector subcomponent for MineFragment and binds its builder into the support-fragment
 * injector map under MineFragment's class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.support.v4.app.Fragment;

import com.obdavel.xianyidian.presenter.ui.view.fragment.MineFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MineFragmentModule.MineFragmentSubcomponent.class)
public abstract class MineFragmentModule {
    /**
     * The constructor is private because only abstract declarations live here, and Dagger
     * processes them without instantiating the module.
     */
    private MineFragmentModule() {}
    @Subcomponent
    public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {
        @Subcomponent.Builder
        abstract class MineFragmentSubcomponentBuilder extends AndroidInjector.Builder<MineFragment> {}
    }
    /**
     * The builder's create seeds the fragment and builds the subcomponent, which the dispatcher
     * then uses to inject it.
     */
    @Binds
    @IntoMap
    @FragmentKey(MineFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindMineFragmentInjectorFactory(MineFragmentSubcomponent.MineFragmentSubcomponentBuilder builder);
}
