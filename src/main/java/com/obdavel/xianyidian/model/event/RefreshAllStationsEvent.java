/*
 * Declares an empty class; its type is the only information it carries.
 */
package com.obdavel.xianyidian.model.event;

public class RefreshAllStationsEvent {
}
