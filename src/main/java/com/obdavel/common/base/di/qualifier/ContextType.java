/*
 * A qualifier with a string value; runtime retention lets the injector tell apart Context bindings
 * that share one type.
 */
package com.obdavel.common.base.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Tells the injected Context apart by kind, e.g. "application".
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextType {
    String value();
}
