/*
 * Holds a list of banners with a banner version number. The int constants give the placement codes
 * that the banner list can be requested for; note that 12 and 13 are declared out of order.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

import java.io.Serializable;
import java.util.List;

public class BannerModel extends BaseData {
    /**
     * 启动页活动
     */
    public static final int ACTIVITIES_SPLASH = 1;
    /**
     * BEV地图页顶部活动
     */
    public static final int ACTIVITIES_MAP_TOP = 2;
    /**
     * 首页弹框活动
     */
    public static final int ACTIVITIES_DIALOG = 3;
    /**
     * 首页发现活动
     */
    public static final int ACTIVITIES_DISCOVER = 4;
    /**
     * 首页捣鼓建桩
     */
    public static final int ACTIVITIES_APPLY_BUILD_PILE = 5;
    /**
     * 科普知识
     */
    public static final int ACTIVITIES_SCIENTIFIC_KNOWLEDGE = 11;
    /**
     * 捣鼓页面头像背景
     */
    public static final int ACTIVITIES_AVART_BACKGROUND = 13;
    /**
     * 捣鼓页面办理指南
     */
    public static final int ACTIVITIES_HANDLING_GUIDELINE = 12;

    /**
     * An explicit id keeps the serialized form stable when fields are added.
     */
    private static final long serialVersionUID = 9142088162403822998L;
    /**
     * This may be null when nothing was filled in, so callers should check it before iterating.
     */
    public List<Banner> lists;
    public int banner_version; //广告版本号


    /**
     * One banner entry: image and detail links, text, its type code and the time window it applies
     * to.
     */
    public static class Banner implements Serializable {
        private static final long serialVersionUID = 235309751866411822L;
        public String desc;
        public String banurl;
        public String details;
        public String title;
        /**
         * The type is held as a String, so matching it against the int constants above needs a
         * parse or a string form.
         */
        public String type;
        public String start_time;
        public String end_time;
        public String create_time;
        public int push;

        @Override
        public String toString() {
            // Lists every field of the entry, which makes it useful for logging a whole banner.
            return "Banner{" +
                    "desc='" + desc + '\'' +
                    ", banurl='" + banurl + '\'' +
                    ", details='" + details + '\'' +
                    ", title='" + title + '\'' +
                    ", type='" + type + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", push=" + push +
                    '}';
        }
    }
}
