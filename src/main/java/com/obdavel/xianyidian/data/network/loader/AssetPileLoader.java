/*
 * Posts a pile report to /report/pile built from an AssetPile, adding the image URLs joined into
 * one comma-separated parameter.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.entity.ImageUrls;
import com.obdavel.xianyidian.model.params.AssetPile;

public class AssetPileLoader extends HttpLoader<AssetPile> {
    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<AssetPile>>() {
        };
    }

    public AssetPileLoader(AssetPile pile) {
        // pile is dereferenced here and below, so a null pile throws during construction.
        Logger.debug("pile-->:%s", new Object[]{pile.toString()});
        addRequestParams("pile_no", pile.getPile_no());
        // site_id and inter_type are turned into strings by concatenation with "".
        addRequestParams("site_id", pile.getSite_id() + "");
        addRequestParams("inter_type", pile.getInter_type() + "");
        StringBuffer sb = new StringBuffer();
        // Reads the shared static ImageUrls.imgeUrls list once, at construction, so URLs added
        // later are not sent.
        for (String imageUrl : ImageUrls.imgeUrls) {
            sb.append(imageUrl + ",");
        }
        // An empty ImageUrls list sends an empty url.
        addRequestParams("url", sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
    }

    @Override
    public String getApiUrl() {
        return "/report/pile";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
