/*
 * Carries a single int position in a public field that can be changed.
 */
package com.obdavel.xianyidian.model.event;

public class DeletePhotoEvent {
    public int position;

    public DeletePhotoEvent(int position) {
        this.position = position;
    }
}
