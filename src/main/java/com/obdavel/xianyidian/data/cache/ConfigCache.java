/*
 * Keeps one shared copy of the app configuration and an image address URL in memory. Setters
 * replace the values, and nothing here loads or persists them.
 */
package com.obdavel.xianyidian.data.cache;

import com.obdavel.xianyidian.model.params.AppConfig;

/**
 * 配置缓存
 */
public class ConfigCache {


    /**
     * CarriersCache reads this value to pick its 3x or 2x default logo, so it should be set before
     * that choice is made.
     */
    private String imgAddUrl;
    private AppConfig appConfig;

    public static ConfigCache getInstance() {
        return SingletonInstance.mInstance;
    }

    private ConfigCache() {
    }

    public String getImgAddUrl() {
        return imgAddUrl;
    }

    public void setImgAddUrl(String imgAddUrl) {
        this.imgAddUrl = imgAddUrl;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public static class SingletonInstance {
        private static final ConfigCache mInstance = new ConfigCache();
    }

}
