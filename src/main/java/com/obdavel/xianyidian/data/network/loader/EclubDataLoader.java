/*
 * Queries /elect/lists with a GET and parses the reply as BaseModel<CommunityModel>. The
 * constructor adds nothing. Before the request runs, the caller chooses the query by calling one
 * of the parameter setters: all items by page, items by area, items by search name, or a tab by
 * quality.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.CommunityModel;

/**
 * 
 * @ClassName: EclubDataLoader
 * @Description: E族接口
 */
public class EclubDataLoader extends HttpLoader<CommunityModel> {
    
    public EclubDataLoader() {
    
    }
    
    /**
     * 所有
     * 
     * @Title: getAllData
     */
    public void getAllData(int page) {
        // page is sent as text, so 3 becomes "3".
        addRequestParams("page", "" + page);
    }
    
    /**
     * 按地区
     * 
     * @Title: getAeraAllData
     */
    public void getAeraAllData(int page, String aera) {
        addRequestParams("page", "" + page);
        // The value goes under the key "area", even though the parameter is spelled aera.
        addRequestParams("area", aera);
    }
    
    /**
     * 搜索
     * 
     * @Title: getSearchAllData
     */
    public void getSearchAllData(int page, String search) {
        addRequestParams("page", "" + page);
        // The search text goes under the key "searchname", together with the page.
        addRequestParams("searchname", search);
    }
    
    /**
     * tab切换
     * 
     * @Title: getTabData
     */
    public void getTabData(int quality) {
        // Switching tabs sends only quality, with no page; 1 is sent as "1".
        addRequestParams("quality", "" + quality);
    }
    
    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<CommunityModel>>() {
        };
    }
    
    @Override
    public String getApiUrl() {
        return "/elect/lists";
    }
    
    @Override
    protected boolean isPost() {
        return false;
    }
}
