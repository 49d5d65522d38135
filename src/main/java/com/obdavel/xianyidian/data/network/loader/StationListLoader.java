/*
 * Fetches the uncached national station list from the chinasites path and sends the client's last
 * known version. It asks for gzip and parses the reply as a BaseModel of StationListModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.StationListModel;

public class StationListLoader extends HttpLoader<StationListModel> {

    /**
     * Logs the version, sends it as a decimal string (37 becomes "37") and sets the inherited
     * isGzip flag.
     */
    public void setRequestParams(int lastVersion) {
        Logger.debug((Object) ("ddd地图当前版本号:" + lastVersion));
        addRequestParams("version", String.valueOf(lastVersion));
        isGzip = true;
    }

    @Override
    public String getApiUrl() {
        return "/station/chinasites";
    }

    /**
     * Always returns true, whether or not setRequestParams has run.
     */
    @Override
    public boolean getIsGzip() {
        return true;
    }

    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<StationListModel>>() {
        };
    }
}
