/*
 * Holds a single boolean isTransparent, set at construction and readable or replaceable through
 * isTransparent and setTransparent.
 */
package com.obdavel.xianyidian.model.event;

public class ScrollEvent {
    private boolean isTransparent;

    public boolean isTransparent() {
        return isTransparent;
    }

    public void setTransparent(boolean transparent) {
        isTransparent = transparent;
    }

    public ScrollEvent(boolean isTransparent) {
        this.isTransparent = isTransparent;
    }
}
