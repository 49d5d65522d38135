/*
 * Declares a class with only an empty public constructor and no fields.
 */
package com.obdavel.xianyidian.model.event;

public class UpdateUserInfoEvent {
    public UpdateUserInfoEvent() {
    }
}
