/*
 * Keeps a single shared banner model for the process, so one component can store it and another
 * can read it. No copy is made, and nothing clears it except passing null to the setter.
 */
package com.obdavel.xianyidian.data.cache;

import com.obdavel.xianyidian.model.params.BannerModel;

/**
 * 广告缓存
 */

public class BannerCache {


    private BannerModel.Banner banner;

    public static BannerCache getInstance() {
        return SingletonInstance.mInstance;
    }

    private BannerCache() {
    }

    public BannerModel.Banner getBanner() {
        return banner;
    }

    public void setBanner(BannerModel.Banner banner) {
        this.banner = banner;
    }

    /**
     * The holder class is initialised on the first getInstance call, and the JVM runs that
     * initialisation once, so every caller gets the same instance.
     */
    public static class SingletonInstance {
        private static final BannerCache mInstance = new BannerCache();
    }

}
