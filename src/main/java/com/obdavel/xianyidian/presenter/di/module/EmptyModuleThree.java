/*
 * Dagger module with no bindings; listing it in a component adds nothing.
 */
package com.obdavel.xianyidian.presenter.di.module;

import dagger.Module;

@Module
public class EmptyModuleThree {
}
