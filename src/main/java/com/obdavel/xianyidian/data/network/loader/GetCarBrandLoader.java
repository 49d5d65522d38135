/*
 * Lists car brands from /user/cars with a GET that sends no parameters; the result type,
 * BaseModel<CarBrandListModel>, comes from getTypeRef.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.CarBrandListModel;

public class GetCarBrandLoader extends HttpLoader<CarBrandListModel> {

    /**
     * The constructor is empty because nothing needs to be set up before the request.
     */
    public GetCarBrandLoader() {

    }

    @Override
    public String getApiUrl() {
        return "/user/cars";
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<CarBrandListModel>>() {
        };
    }
}
