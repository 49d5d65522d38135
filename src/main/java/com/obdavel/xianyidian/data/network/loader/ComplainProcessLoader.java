/*
 * Requests the handling progress of a complaint. The constructor stores the bill id, and the
 * request goes as a POST to /complain/detail, with the reply read as
 * BaseModel<ComplainProcessModel>.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.ComplainProcessModel;

/**
 * @ClassName: ComplainProcessLoader
 * @Description: 投诉处理进度
 */
public class ComplainProcessLoader extends HttpLoader<ComplainProcessModel> {
    
    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<ComplainProcessModel>>() {
        };
    }
    
    /**
     * bill_id is the only parameter, and it is passed to addRequestParams with no checks or
     * conversion.
     */
    public ComplainProcessLoader(String bill_id) {
        addRequestParams("bill_id", bill_id);
    }
    
    @Override
    public String getApiUrl() {
        return "/complain/detail";
    }
    
    @Override
    protected boolean isPost() {
        return true;
    }
}
