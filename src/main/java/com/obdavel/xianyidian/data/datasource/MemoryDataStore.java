/*
 * Holds app-wide values in memory in one lazily created instance: the latest location, a banner
 * entry and a boolean selection flag. Each setter overwrites the stored value, and each getter
 * returns the last value set, which is null (or false for the flag) before any set.
 */
package com.obdavel.xianyidian.data.datasource;

import com.baidu.location.BDLocation;
import com.obdavel.xianyidian.model.params.BannerModel;

/**
 * 内存数据
 */

public final class MemoryDataStore {

    /**
     * Holder class idiom: the instance is built when getInstance first touches this nested class,
     * and class initialization guarantees it is created once even across threads.
     */
    private static class SingletonInstance {
        private static final MemoryDataStore mInstance = new MemoryDataStore();
    }

    public static MemoryDataStore getInstance() {
        return SingletonInstance.mInstance;
    }
    private MemoryDataStore(){
    }

    private BDLocation mDbLocation;//定位信息
    private BannerModel.Banner mBanner;//活动
    private boolean mSelectType;


    /**
     * 存储 定位信息
     */
    public void setDbLocation(BDLocation mDbLocation){
        this.mDbLocation=mDbLocation;
    }
    /**
     * 获取 定位信息
     * 可为null
     */
    public BDLocation getDbLocation(){
        return mDbLocation;
    }

    /**
     * 存储banner广告页数据
     * */
    public void setBannerData(BannerModel.Banner banner){
        this.mBanner = banner;
    }
    /**
     * 获取banner数据
     * */
    public BannerModel.Banner getBanner(){
        return mBanner;
    }

    public boolean isSelectType() {
        return mSelectType;
    }

    public void setSelectType(boolean mSelectType) {
        this.mSelectType = mSelectType;
    }
}
