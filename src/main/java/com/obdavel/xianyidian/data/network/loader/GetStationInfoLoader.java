/*
 * Looks up inspection-station information for a position at "/gouche/getcartestbyjw", not as POST.
 * The reply is decoded through BaseProtocol as BaseModel wrapping DecectStationInfoModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.base.BaseProtocol;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.DecectStationInfoModel;

/**
 * 描述：检测站信息
 */
public class GetStationInfoLoader extends BaseProtocol<DecectStationInfoModel> {

    /**
     * The first argument is sent as lat and the second as lon, so callers must pass latitude
     * before longitude.
     */
    public GetStationInfoLoader(double mlat, double mLong) {
        super();
        // Concatenation uses Double.toString, e.g. 114.05 becomes "114.05", but values below 0.001
        // switch to forms like "1.0E-4".
        addRequestParams("lon", mLong + "");
        addRequestParams("lat", mlat + "");
    }

    @Override
    public String getApiUrl() {
        return "/gouche/getcartestbyjw";
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<DecectStationInfoModel>>() {
        };
    }
}
