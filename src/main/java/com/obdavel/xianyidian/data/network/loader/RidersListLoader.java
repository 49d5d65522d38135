/*
 * Requests one page of list items from the banner list path as a non-post, uncached call and
 * parses each response as a BaseModel of RidersListItemModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.RidersListItemModel;

public class RidersListLoader extends HttpLoader<RidersListItemModel> {

    @Override
    public String getApiUrl() {
        return "/banner/lists";
    }

    /**
     * Returns true so the base loader treats this list as paged.
     */
    @Override protected boolean needPageTurn() {
        return true;
    }

    @Override protected boolean needCache() {
        return false;
    }

    @Override protected boolean isPost() {
        return false;
    }

    /**
     * Both numbers go out as decimal strings, so pageIndex 2 and pageSize 20 become page "2" and
     * pagesize "20".
     */
    public RidersListLoader(int pageIndex, int pageSize) {
        super();
        addRequestParams("page", "" + pageIndex);
        addRequestParams("pagesize", "" + pageSize);
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<RidersListItemModel>>() {
        };
    }
}
