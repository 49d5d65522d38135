/*
 * Loads the paged, uncached list of collected stations from the collectlist path and parses it as
 * a BaseModel of CollectList.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.CollectList;

public class StationCollectlist extends HttpLoader<CollectList> {

    /**
     * No constructor adds parameters, so this method is the only way page and pagesize get sent.
     * For example, page 1 and pagesize 10 go out as "1" and "10".
     */
    public void setRequestParams(int page, int pagesize) {
        addRequestParams("page", String.valueOf(page));
        addRequestParams("pagesize", String.valueOf(pagesize));
    }

    @Override
    public String getApiUrl() {
        return "/station/collectlist";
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
        return new TypeReference<BaseModel<CollectList>>() {
        };
    }
}
