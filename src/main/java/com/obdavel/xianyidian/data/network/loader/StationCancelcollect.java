/*
 * Posts an un-collect request for a station id and chooses between two endpoint paths once, in the
 * constructor.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

/**
 * 站点取消收藏loader
 */
public class StationCancelcollect extends HttpLoader<BaseData> {

    private String url;

    /**
     * type 0 picks the cancelcollect path, and any other value, such as 1 or -1, picks
     * pricancelcollect. This is the only constructor and it always sets url, so getApiUrl always
     * has a value.
     */
    public StationCancelcollect(String sid,int type) {
        addRequestParams("id",sid);
        if (type==0){
            url="/station/cancelcollect";
        }else{
            url="/station/pricancelcollect";
        }
    }

    @Override
    public String getApiUrl() {
        return url;
    }

    @Override
    protected boolean isPost() {
        return true;
    }

}
