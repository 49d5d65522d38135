/*
 * Registers an injector subcomponent for ChargeFragment in the support-fragment injector map, so a
 * support DispatchingAndroidInjector can build it when the fragment asks to be injected.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.support.v4.app.Fragment;

import com.obdavel.xianyidian.module.charge.ChargeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChargeFragmentModule.ChargeFragmentSubcomponent.class)
public abstract class ChargeFragmentModule {
    private ChargeFragmentModule() {}
    @Subcomponent
    public interface ChargeFragmentSubcomponent extends AndroidInjector<ChargeFragment> {
        @Subcomponent.Builder
        abstract class ChargeFragmentSubcomponentBuilder extends AndroidInjector.Builder<ChargeFragment> {}
    }
    /**
     * The entry is keyed with the support FragmentKey against android.support.v4.app.Fragment, so
     * only the support injection path finds it, not platform fragments.
     */
    @Binds
    @IntoMap
    @FragmentKey(ChargeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindChargeFragmentInjectorFactory(ChargeFragmentSubcomponent.ChargeFragmentSubcomponentBuilder builder);
}
