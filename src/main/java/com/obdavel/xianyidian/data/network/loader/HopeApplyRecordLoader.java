/*
 * Pages through application records at /discover/records and parses them as
 * BaseModel<HopeApplyRecordListModel>. Callers set page and pagesize through setRequestParams.
 * needPageTurn returns true and needCache returns false, while isPost is not overridden, so the
 * HTTP method is HttpLoader's default.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.HopeApplyRecordListModel;

public class HopeApplyRecordLoader extends HttpLoader<HopeApplyRecordListModel> {

    public void setRequestParams(int page , int pagesize){
        // Page 2 with a pagesize of 20 sends "2" and "20".
        addRequestParams("page", String.valueOf(page));
        addRequestParams("pagesize", String.valueOf(pagesize));
    }
    @Override
    public String getApiUrl() {
        return "/discover/records";
    }

    @Override
    protected boolean needPageTurn() {
        return true;
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<HopeApplyRecordListModel>>() {
        };
    }
}
