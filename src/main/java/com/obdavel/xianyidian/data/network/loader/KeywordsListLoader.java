/*
 * Loads search keywords from /station/keywords and parses them as BaseModel<KeywordsListModel>,
 * with caching turned off through needCache.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.KeywordsListModel;

public class KeywordsListLoader extends HttpLoader<KeywordsListModel> {

    public void setRequestParams(int versionCode) {
        // The int is sent as text under the key "version", so 35 becomes "35".
        addRequestParams("version", String.valueOf(versionCode));
    }

    @Override
    public String getApiUrl() {
        return "/station/keywords";
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<KeywordsListModel>>() {
        };
    }
}
