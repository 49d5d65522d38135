package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.mine.message.MessageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * @Des: 为 MessageActivity 声明注入用的 Subcomponent，并以 @ActivityKey 将其 Builder 绑定到注入器 Map 中
 */
@Module(subcomponents = MessageModule.MessageSubcomponent.class)
public abstract class MessageModule {
    /**
     * Private constructor; the module is used only for its abstract binding.
     */
    private MessageModule() {
        //private constructor so that the class cannot be instantiated by another class
    }


    /**
     * Injector for MessageActivity using only bindings inherited from the parent component.
     */
    @Subcomponent
    public interface MessageSubcomponent extends AndroidInjector<MessageActivity> {

        @Subcomponent.Builder
        abstract class MessageSubcomponentBuilder extends AndroidInjector.Builder<MessageActivity> {
        }
    }

    /**
     * Map entry keyed by MessageActivity; without it, injecting that activity fails at runtime for
     * lack of a factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(MessageActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> contributeMessageInjector(MessageSubcomponent.MessageSubcomponentBuilder builder);

}
