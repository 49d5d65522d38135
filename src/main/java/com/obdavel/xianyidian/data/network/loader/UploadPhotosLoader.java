/*
 * Loader that POSTs several images plus an integer type to the upload endpoint, reading the reply
 * as BaseModel<UploadPhotosModel>. Both constructors build the same indexed parameter set, one
 * from File objects and one from path strings.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.UploadPhotosModel;

import java.io.File;
import java.util.List;

public class UploadPhotosLoader extends HttpLoader<UploadPhotosModel> {

    @Override
    public TypeReference<?> getTypeRef() {
        TypeReference<BaseModel<UploadPhotosModel>> type = new TypeReference<BaseModel<UploadPhotosModel>>() {
        };
        return type;
    }

    public UploadPhotosLoader(File[] files, int type) {
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Keys are indexed in array style in input order, e.g. three files give image[0],
                // image[1], image[2].
                addRequestParams("image" + "[" + i + "]", files[i]);
            }
            // type is added only when files is non-null: a null array adds no parameters at all,
            // while an empty array still adds type.
            addRequestParams("type", "" + type);
        }
    }

    public UploadPhotosLoader(List<String> files, int type) {
        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                // Each path is wrapped in a File without checking that it exists.
                addRequestParams("image" + "[" + i + "]", new File(files.get(i)));
            }
            addRequestParams("type", "" + type);
        }
    }

    @Override
    public String getApiUrl() {
        return "/upload/images";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
