/*
 * Loader that POSTs to the wallet endpoint with no parameters of its own and reads the reply as
 * BaseModel<WalletModel>.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.WalletModel;

public class WalletLoader extends HttpLoader<WalletModel> {

    @Override
    public String getApiUrl() {
        return "/wallet/mywallet";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        // The anonymous TypeReference subclass keeps the generic argument WalletModel available to
        // Jackson at run time.
        TypeReference<BaseModel<WalletModel>> type = new TypeReference<BaseModel<WalletModel>>() {
        };
        return type;
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
