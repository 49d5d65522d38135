/*
 * Submits a complaint about a bill as a POST to /record/complain, with the bill id, a numeric
 * complaint type and free text all set in the constructor. getTypeRef gives the parser
 * BaseModel<ComplainListItemModel>; the anonymous subclass keeps that generic type available at
 * runtime.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.ComplainListItemModel;

public class ComplainContentLoader extends HttpLoader<ComplainListItemModel> {

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<ComplainListItemModel>>() {
        };
    }
    
    public ComplainContentLoader(String bill_id, int type, String content) {
        addRequestParams("bill_id", bill_id);
        // type is sent as text, so 2 becomes "2".
        addRequestParams("type", "" + type);
        addRequestParams("content", content);
    }

    @Override
    public String getApiUrl() {
        return "/record/complain";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
