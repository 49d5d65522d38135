/*
 * PhotoAlbumEvent carries either an integer dialog code or a refresh flag; each constructor sets
 * only one, leaving the other at its default of 0 or false, and the setters can change either
 * later.
 */
package com.obdavel.xianyidian.module.common.photo.state;

public class PhotoAlbumEvent {
    private int showDialog;

    public int getShowDialog() {
        return showDialog;
    }

    public void setShowDialog(int showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    private boolean refresh ;

    public PhotoAlbumEvent(boolean refresh) {
        this.refresh = refresh;
    }
    public PhotoAlbumEvent(int dialog) {
        this.showDialog = dialog;
    }
}
