/*
 * Registers an injector subcomponent for ServicesFragment, binding its builder into the
 * support-fragment injector map keyed by ServicesFragment's class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.support.v4.app.Fragment;

import com.obdavel.xianyidian.presenter.ui.view.fragment.ServicesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServicesFragmentModule.ServicesFragmentSubcomponent.class)
public abstract class ServicesFragmentModule {
    private ServicesFragmentModule() {}
    @Subcomponent
    public interface ServicesFragmentSubcomponent extends AndroidInjector<ServicesFragment> {

        @Subcomponent.Builder
        abstract class ServicesFragmentSubcomponentBuilder extends AndroidInjector.Builder<ServicesFragment> { }
    }
    @Binds
    @IntoMap
    @FragmentKey(ServicesFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindServicesFragmentInjectorFactory(ServicesFragmentSubcomponent.ServicesFragmentSubcomponentBuilder builder);
}
