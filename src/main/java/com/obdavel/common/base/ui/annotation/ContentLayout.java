/*
 * A class-level annotation holding a layout resource id; runtime retention lets the base class
 * read it by reflection.
 */
package com.obdavel.common.base.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The layout resource that a screen's base class sets as its content view.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentLayout {
    int value();
}
