// Stand-in for the Baidu navigation SDK's VoiceBannerBean (not served by any registry): one voice banner: a picture with a link (type 2) or a video.
package com.baidu.navisdk.ui.navivoice.model;

public class VoiceBannerBean {
    private String title;
    private String imageUrl;
    private String linkUrl;
    private String videoUrl;
    private int type;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getType() {
        return type;
    }
}
