/*
 * Registers an injector subcomponent for PileMapFragment, entering its builder into the
 * support-fragment injector map by class so that AndroidSupportInjection can find it.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.support.v4.app.Fragment;

import com.obdavel.xianyidian.module.pilemap.PileMapFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PileMapFragmentModule.PileMapFragmentSubcomponent.class)
public abstract class  PileMapFragmentModule {
    private PileMapFragmentModule(){}
    @Subcomponent
    public interface PileMapFragmentSubcomponent extends AndroidInjector<PileMapFragment> {

        @Subcomponent.Builder
        abstract class PileMapFragmentSubcomponentBuilder extends AndroidInjector.Builder<PileMapFragment> {  }
    }
    /**
     * MainFragmentsModule registers PileMapFragment too, so a component that installs both modules
     * holds two registrations for this one class.
     */
    @Binds
    @IntoMap
    @FragmentKey(PileMapFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindPileMapFragmentInjectorFactory(PileMapFragmentSubcomponent.PileMapFragmentSubcomponentBuilder builder);
}
