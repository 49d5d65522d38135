/*
 * Loader that uploads one image file by POST to the report image endpoint, reading the reply as
 * BaseModel<UploadPic>; the file is attached as the "image" parameter in the constructor, so the
 * request is fully set up once the object exists.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.UploadPic;

import java.io.File;

public class UploadImageLoader extends HttpLoader<UploadPic> {

    @Override
    public TypeReference<?> getTypeRef() {
        // The anonymous subclass keeps the full generic type BaseModel<UploadPic> at run time,
        // which a plain class literal would lose through erasure.
        TypeReference<BaseModel<UploadPic>> type = new TypeReference<BaseModel<UploadPic>>() {
        };
        return type;
    }

    public UploadImageLoader(File file) {
        addRequestParams("image", file);
    }

    @Override
    public String getApiUrl() {
        return "/report/pileimg";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
