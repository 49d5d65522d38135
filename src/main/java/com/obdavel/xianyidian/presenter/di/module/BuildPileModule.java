/*
 * Wires BuildPileActivity into dagger-android: the module declares the activity's subcomponent and
 * contributes its builder to the map of injector factories keyed by activity class.
 */
package com.obdavel.xianyidian.presenter.di.module;

import android.app.Activity;

import com.obdavel.xianyidian.presenter.ui.view.activity.BuildPileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * BuildPileModule
 */
@Module(subcomponents = BuildPileModule.BuildPileActivitySubcomponent.class)
public abstract class BuildPileModule {
    private BuildPileModule(){}

    @Binds
    @IntoMap
    @ActivityKey(BuildPileActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindBuildPileActivity(BuildPileActivitySubcomponent.BuildPileActivitySubcomponentBuilder builder);

    /**
     * Annotations are written fully qualified here, so dagger.Subcomponent is not imported.
     */
    @dagger.Subcomponent
    public interface BuildPileActivitySubcomponent extends AndroidInjector<BuildPileActivity> {

        @dagger.Subcomponent.Builder
        abstract class BuildPileActivitySubcomponentBuilder extends AndroidInjector.Builder<BuildPileActivity> {}

    }
}
