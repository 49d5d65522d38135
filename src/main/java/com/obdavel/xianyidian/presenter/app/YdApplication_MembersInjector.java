/*
 * Static setters that write YdApplication's package-private injector fields directly, which works
 * because both classes share a package. The private constructor keeps it from being instantiated.
 */
package com.obdavel.xianyidian.presenter.app;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Fills YdApplication's two injector fields, as dagger generates it for AppComponentImpl.
 */
public final class YdApplication_MembersInjector {

  private YdApplication_MembersInjector() {
  }

  public static void injectDispatchingActivityInjector(
      YdApplication instance, DispatchingAndroidInjector<Activity> dispatchingActivityInjector) {
    // Overwrites whatever injector the field held.
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  public static void injectDispatchingFragmentInjector(
      YdApplication instance, DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }
}
