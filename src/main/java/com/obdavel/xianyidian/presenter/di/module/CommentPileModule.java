/*
 * Gives CommentPileActivity its dagger-android injector: a subcomponent for that activity is
 * declared here, and its builder is entered into the multibound map of activity injector factories
 * under the CommentPileActivity class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.module.pilemap.activity.CommentPileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * CommentPileModule
 */
@Module(subcomponents = CommentPileModule.CommentPileActivitySubcomponent.class)
public abstract class CommentPileModule {
    private CommentPileModule(){}

    /**
     * The parameter names the builder through the outer module class; it is the same nested type
     * as the unqualified form.
     */
    @Binds
    @IntoMap
    @ActivityKey(CommentPileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindCommentPileActivity(CommentPileModule.CommentPileActivitySubcomponent.CommentPileActivitySubcomponentBuilder builder);

    @dagger.Subcomponent
    public interface CommentPileActivitySubcomponent extends AndroidInjector<CommentPileActivity> {

        /**
         * Abstract because Dagger supplies the concrete builder.
         */
        @dagger.Subcomponent.Builder
        abstract class CommentPileActivitySubcomponentBuilder extends AndroidInjector.Builder<CommentPileActivity> {}

    }
}
