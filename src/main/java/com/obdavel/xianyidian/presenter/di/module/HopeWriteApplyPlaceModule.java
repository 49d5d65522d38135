/*
 * Gives HopeWriteApplyPlaceActivity its own injector. Dagger gathers the @IntoMap entry, keyed by
 * the activity class, into the graph's map of injector factories. At injection time the stored
 * builder creates a subcomponent that fills the activity's fields.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.services.activity.HopeWriteApplyPlaceActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 HopeWriteApplyPlaceActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = HopeWriteApplyPlaceModule.HopeWriteApplyPlaceSubcomponent.class)
public abstract class HopeWriteApplyPlaceModule {
    private HopeWriteApplyPlaceModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Lists no modules, so the activity sees only bindings visible from the parent graph.
     */
    @Subcomponent
    public interface HopeWriteApplyPlaceSubcomponent extends AndroidInjector<HopeWriteApplyPlaceActivity> {

        /**
         * Dagger generates this builder. Its create(activity) seeds the instance and returns the
         * subcomponent.
         */
        @Subcomponent.Builder
        abstract class HopeWriteApplyPlaceSubcomponentBuilder extends AndroidInjector.Builder<HopeWriteApplyPlaceActivity> {
        }
    }

    /**
     * Exposes the builder as a factory under the activity-class key. A second entry with the same
     * key in one component fails at compile time.
     */
    @Binds
    @IntoMap
    @ActivityKey(HopeWriteApplyPlaceActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeHopeWriteApplyPlaceInjector(HopeWriteApplyPlaceSubcomponent.HopeWriteApplyPlaceSubcomponentBuilder builder);

}
