/*
 * Uploads one image file by post to the photo upload path with type "1" alongside it, and parses
 * the reply as a BaseModel of UpdateimageModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.UpdateimageModel;

import java.io.File;

public class UpdataImageLoader extends HttpLoader<UpdateimageModel> {
    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<UpdateimageModel>>() {
        };
    }

    /**
     * The File object itself is passed to addRequestParams, not a string form of it.
     */
    public UpdataImageLoader(File image) {
        addRequestParams("type","1");
        addRequestParams("image",image);
    }

    @Override
    public String getApiUrl() {
        return "/photo/upload";
    }

    @Override protected boolean isPost() {
        return true;
    }

}
