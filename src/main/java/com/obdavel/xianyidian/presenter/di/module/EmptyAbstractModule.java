/*
 * Abstract Dagger module declaring no bindings; installing it changes nothing in a graph.
 */
package com.obdavel.xianyidian.presenter.di.module;

import dagger.Module;

@Module
public abstract class EmptyAbstractModule {
}
