/*
 * Requests the pile list for one site from /report/pilelists with isPost returning false, and
 * reads BaseModel<AssetPileListModel>.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.AssetPileListModel;

public class AssetPileListLoader extends HttpLoader<AssetPileListModel> {

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<AssetPileListModel>>() {
        };
    }

    /**
     * siteId is sent unchanged as site_id.
     */
    public AssetPileListLoader(String siteId) {
        addRequestParams("site_id", siteId);
    }

    @Override
    public String getApiUrl() {
        return "/report/pilelists";
    }

    @Override
    protected boolean isPost() {
        return false;
    }
}
