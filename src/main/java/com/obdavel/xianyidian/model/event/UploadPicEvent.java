package com.obdavel.xianyidian.model.event;

/**
 * A photo has been uploaded: for which screen (type) and where it now is (null: the upload failed).
 */
public class UploadPicEvent {
    private int type;
    private String url;

    public UploadPicEvent(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
