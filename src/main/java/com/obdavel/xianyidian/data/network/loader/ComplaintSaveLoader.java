/*
 * Posts a complaint or a correction to /questionfeedback/complaintsave, sending a type and a text
 * that are both set in the constructor; the reply type is BaseData.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

/**
 * @ClassName: ComplaintSaveLoader
 * @Description: 投诉和纠错查到方法
 */
public class ComplaintSaveLoader extends HttpLoader<BaseData> {
    
    public ComplaintSaveLoader(String type, String content) {
        // Unlike ComplainContentLoader, type arrives here already as a string, and no bill is
        // referenced.
        addRequestParams("type", type);
        addRequestParams("content", content);
    }
    
    @Override
    public String getApiUrl() {
        return "/questionfeedback/complaintsave";
    }
    
    @Override
    protected boolean isPost() {
        return true;
    }
}
