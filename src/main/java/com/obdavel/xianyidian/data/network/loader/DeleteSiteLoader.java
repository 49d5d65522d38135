/*
 * Removes a site report by POSTing report_id to /report/deletesite, and parses the reply as
 * BaseModel<SiteList>.
 */
package com.obdavel.xianyidian.data.network.loader;

import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.SiteList;

public class DeleteSiteLoader extends HttpLoader<SiteList> { //我的报桩

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<SiteList>>() {
        };
    }
    
    /**
     * The id string is passed on as it is, with no conversion or check.
     */
    public DeleteSiteLoader(String reportId) {
        addRequestParams("report_id", reportId);
        // Logs the report id at debug level under the tag "tag", after the id has been added.
        Log.d("tag", "loader siteInfo-->"+reportId);
    }

    @Override
    public String getApiUrl() {
        return "/report/deletesite";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
