/*
 * Registers an injector subcomponent for WebViewFragment, binding its builder into the
 * support-fragment injector map under WebViewFragment's class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.support.v4.app.Fragment;

import com.obdavel.xianyidian.presenter.ui.view.fragment.WebViewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WebViewFragmentModule.WebViewFragmentSubcomponent.class)
public abstract class WebViewFragmentModule {
    private WebViewFragmentModule() {}

    /**
     * The subcomponent lists no modules, so injection draws on the parent component plus the
     * seeded fragment.
     */
    @Subcomponent
    public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
        @Subcomponent.Builder
        abstract class WebViewFragmentSubcomponentBuilder extends AndroidInjector.Builder<WebViewFragment>{}
    }
    /**
     * MainFragmentsModule contributes an injector for this class as well, so one component should
     * hold only one of the two.
     */
    @Binds
    @IntoMap
    @FragmentKey(WebViewFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindWebViewFragmentInjectorFactory(WebViewFragmentSubcomponent.WebViewFragmentSubcomponentBuilder builder);
}
