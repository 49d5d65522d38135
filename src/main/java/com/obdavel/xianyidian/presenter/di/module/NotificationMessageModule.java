/*
 * Gives NotificationMessageActivity its own injector, stored under its class in the graph's
 * injector map. Looking up that key yields this builder, which creates a subcomponent and injects
 * the activity's fields. The module adds nothing unless a component includes it.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.message.NotificationMessageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 NotificationMessageActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = NotificationMessageModule.NotificationMessageSubcomponent.class)
public abstract class NotificationMessageModule {
    private NotificationMessageModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Extends AndroidInjector, so inject(activity) is its only entry point. With no modules, it
     * inherits every binding it uses from the parent.
     */
    @Subcomponent
    public interface NotificationMessageSubcomponent extends AndroidInjector<NotificationMessageActivity> {

        /**
         * Needs no body, because Dagger implements seedInstance and build for it.
         */
        @Subcomponent.Builder
        abstract class NotificationMessageSubcomponentBuilder extends AndroidInjector.Builder<NotificationMessageActivity> {
        }
    }

    @Binds
    @IntoMap
    @ActivityKey(NotificationMessageActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeNotificationMessageInjector(NotificationMessageSubcomponent.NotificationMessageSubcomponentBuilder builder);

}
