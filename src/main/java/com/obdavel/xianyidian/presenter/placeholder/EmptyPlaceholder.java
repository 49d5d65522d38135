/*
 * Declares an empty class with no fields or methods, so it carries no behaviour.
 */
package com.obdavel.xianyidian.presenter.placeholder;

public class EmptyPlaceholder {
}
