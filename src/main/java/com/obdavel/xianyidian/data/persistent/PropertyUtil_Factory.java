/*
 * Dagger factory that builds a new PropertyUtil on each get call, taking the context from the
 * injected provider at that moment.
 */
package com.obdavel.xianyidian.data.persistent;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyUtil_Factory implements Factory<PropertyUtil> {

    private final Provider<Context> contextProvider;

    public PropertyUtil_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PropertyUtil get() {
        // Nothing is cached here, so each get returns a distinct instance with no file loaded yet.
        return new PropertyUtil(contextProvider.get());
    }

    public static Factory<PropertyUtil> create(Provider<Context> contextProvider) {
        return new PropertyUtil_Factory(contextProvider);
    }
}
