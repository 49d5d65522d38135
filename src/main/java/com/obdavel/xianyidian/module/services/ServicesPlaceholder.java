/*
 * Declares an empty public class in the services package, with no members.
 */
package com.obdavel.xianyidian.module.services;

public class ServicesPlaceholder {
}
