/*
 * Deletes a reported pile by POSTing its site, pile and repile ids to /report/deletepile; the
 * reply is parsed as BaseModel<AssetPile>.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.AssetPile;

public class DeleteAssetPileLoader extends HttpLoader<AssetPile> { //我的报桩

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<AssetPile>>() {
        };
    }
    
    /**
     * Each getter result is prefixed with "" to turn it into a string, so a getter that returns
     * null sends the text "null". A null pile throws NullPointerException right here.
     */
    public DeleteAssetPileLoader(AssetPile pile) {
        addRequestParams("site_id",""+pile.getSite_id());
        addRequestParams("pile_id", ""+pile.getPile_id());
        addRequestParams("repile_id", ""+pile.getRepile_id());
    }

    @Override
    public String getApiUrl() {
        return "/report/deletepile";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
