/*
 * Registers a Dagger subcomponent that injects BindPhoneActivity and maps its builder under the
 * activity's class key, so dagger-android can look up the injector for that activity at runtime.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.pay.activity.BindPhoneActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * 绑定手机号module
 */
@Module(subcomponents = BindPhoneModule2.BindPhoneActivitySubcomponent.class)
public abstract class BindPhoneModule2 {
    private BindPhoneModule2(){}

    @Binds
    @IntoMap
    @ActivityKey(BindPhoneActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindBindPhoneActivity(BindPhoneActivitySubcomponent.BindPhoneActivitySubcomponentBuilder builder);

    /**
     * Built per injected activity: the builder seeds the activity, then builds.
     */
    @Subcomponent
    public interface BindPhoneActivitySubcomponent extends AndroidInjector<BindPhoneActivity>{

        @Subcomponent.Builder
        abstract class BindPhoneActivitySubcomponentBuilder extends AndroidInjector.Builder<BindPhoneActivity>{}

    }

}
