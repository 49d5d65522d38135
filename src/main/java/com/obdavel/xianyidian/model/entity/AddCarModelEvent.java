/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.obdavel.xianyidian.model.entity;

public class AddCarModelEvent {
}
