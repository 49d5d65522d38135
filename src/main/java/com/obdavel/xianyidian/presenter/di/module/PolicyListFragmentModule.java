/*
 * Gives PolicyListFragment its own injector subcomponent and registers the builder under its class
 * in the support-fragment injector map.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.support.v4.app.Fragment;

import com.obdavel.xianyidian.presenter.ui.view.fragment.PolicyListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PolicyListFragmentModule.PolicyListFragmentSubcomponent.class)
public abstract class PolicyListFragmentModule {
    private PolicyListFragmentModule() {}

    /**
     * With no modules listed, the subcomponent inherits the parent's bindings and adds only the
     * seeded PolicyListFragment.
     */
    @Subcomponent
    public interface PolicyListFragmentSubcomponent extends AndroidInjector<PolicyListFragment> {
        @Subcomponent.Builder
        abstract class PolicyListFragmentSubcomponentBuilder extends AndroidInjector.Builder<PolicyListFragment> {}
    }
    /**
     * The entry uses the support FragmentKey, so platform-fragment injection never consults it.
     */
    @Binds
    @IntoMap
    @FragmentKey(PolicyListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindPolicyListFragmentInjectorFactory(PolicyListFragmentSubcomponent.PolicyListFragmentSubcomponentBuilder builder);
}
