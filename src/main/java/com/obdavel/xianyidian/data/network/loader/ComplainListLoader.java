/*
 * Fetches the list of complaint types from /complain/typelist with a GET that sends no parameters.
 * The reply is parsed as BaseModel<ComplainListItemModel>, the same model ComplainContentLoader
 * returns.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.ComplainListItemModel;

public class ComplainListLoader extends HttpLoader<ComplainListItemModel> {

    @Override
    public TypeReference<?> getTypeRef() {
        // The empty braces create an anonymous subclass, which is how Jackson's TypeReference
        // keeps the generic argument after erasure.
        return new TypeReference<BaseModel<ComplainListItemModel>>() {
        };
    }

    @Override
    public String getApiUrl() {
        return "/complain/typelist";
    }

    @Override
    protected boolean isPost() {
        return false;
    }
}
