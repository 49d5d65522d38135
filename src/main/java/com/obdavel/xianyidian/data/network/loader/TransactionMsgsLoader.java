/*
 * Fetches one page of bill messages from the billmsgnew path as a non-post call and parses it as a
 * BaseModel of TransactionMessageModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.TransactionMessageModel;

public class TransactionMsgsLoader extends HttpLoader<TransactionMessageModel> {

    /**
     * Only page is sent, as a decimal string. No page size is added, and needPageTurn is not
     * overridden.
     */
    public TransactionMsgsLoader(int page) {
        super();
        addRequestParams("page", "" + page);
    }

    @Override
    public String getApiUrl() {
        return "/user/billmsgnew";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<TransactionMessageModel>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return false;
    }
}
