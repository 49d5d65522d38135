/*
 * Hand-written injector registration for NewsListFragment: a subcomponent plus an entry keyed by
 * its class in the support-fragment injector map.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.support.v4.app.Fragment;

import com.obdavel.xianyidian.presenter.ui.view.fragment.NewsListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NewsListFragmentModule.NewsListFragmentSubcomponent.class)
public abstract class NewsListFragmentModule {
    private NewsListFragmentModule() {}
    /**
     * The subcomponent declares no modules, so NewsListFragment can receive only bindings visible
     * from the parent component and itself.
     */
    @Subcomponent
    public interface NewsListFragmentSubcomponent extends AndroidInjector<NewsListFragment> {
        @Subcomponent.Builder
        abstract class NewsListFragmentSubcomponentBuilder extends AndroidInjector.Builder<NewsListFragment> {}
    }
    /**
     * The key is the exact class, so subclasses of NewsListFragment would not match this entry.
     */
    @Binds
    @IntoMap
    @FragmentKey(NewsListFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindNewsListFragmentInjectorFactory(NewsListFragmentSubcomponent.NewsListFragmentSubcomponentBuilder builder);
}
