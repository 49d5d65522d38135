/*
 * Runtime retention lets code read the layout id from a screen class by reflection; the annotation
 * may only be placed on types.
 */
package com.obdavel.common.ui.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The layout resource that a screen's base class sets as its content view.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityLayout {
    int value();
}
