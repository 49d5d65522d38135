/*
 * Empty class with no members.
 */
package com.obdavel.xianyidian.presenter.di;

public class Di {
}
