/*
 * Loads the details of one station from "/station/detail", keyed by the id given to the
 * constructor, with page turning off. It gives the result type twice: as a Jackson TypeReference
 * of BaseModel wrapping StationDetailsBean, and as the plain StationDetailsBean class from
 * getModelClass.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.StationDetailsBean;

/**
 * 描述：站点详情
 */
public class StationDetailsLoader extends HttpLoader<StationDetailsBean> {
    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<StationDetailsBean>>() {
        };
    }


    public StationDetailsLoader(String sid) {
        super();
        // The id is sent under the key "id" and is not checked here for null or empty text.
        addRequestParams("id", sid);
    }


    @Override
    public String getApiUrl() {
        return "/station/detail";
    }

    @Override
    protected boolean needPageTurn() {
        return false;
    }

    /**
     * Returns the bare bean class, without the BaseModel wrapper that getTypeRef describes.
     */
    @Override
    public Class<?> getModelClass() {
        return StationDetailsBean.class;
    }

}
