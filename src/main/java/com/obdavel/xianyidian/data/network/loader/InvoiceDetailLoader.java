/*
 * Fetches a single invoice from /record/receiptinfo and parses it as
 * BaseModel<InvoiceDetailModel>. The caller supplies receipt_id through setRequestParams before
 * loading.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.InvoiceDetailModel;

public class InvoiceDetailLoader extends HttpLoader<InvoiceDetailModel> {

    public void setRequestParams(String receipt_id) {
        addRequestParams("receipt_id", receipt_id);
    }

    @Override
    public String getApiUrl() {
        return "/record/receiptinfo";
    }

    /**
     * Turns off caching through needCache; isPost keeps the HttpLoader default because it is not
     * overridden.
     */
    @Override
    protected boolean needCache() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<InvoiceDetailModel>>() {
        };
    }
}
