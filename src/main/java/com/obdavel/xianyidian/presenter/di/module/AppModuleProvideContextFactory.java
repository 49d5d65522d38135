package com.obdavel.xianyidian.presenter.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps AppModule.provideContext in a Dagger Factory so generated code can ask for a Context on
 * demand. get() and provideContext() reject a null result, while proxyProvideContext calls the
 * module directly with no check.
 */
public final class AppModuleProvideContextFactory implements Factory<Context> {
    /**
     * The module whose method is called again on every get().
     */
    private final AppModule module;

    public AppModuleProvideContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public Context provideContext() {
        // If the module returns null, throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new AppModuleProvideContextFactory(module);
    }

    /**
     * Proxies {@link AppModule#provideContext()}.
     */
    public static Context proxyProvideContext(AppModule instance) {
        // Unlike provideContext(), a null return passes through unchecked.
        return instance.provideContext();
    }
}
