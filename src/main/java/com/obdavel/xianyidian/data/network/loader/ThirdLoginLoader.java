/*
 * Posts a third-party login to the thirdloginnew path and parses the reply as a BaseModel of User.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.User;

public class ThirdLoginLoader extends HttpLoader<User> {

    /**
     * The uuid argument is sent under the key openid. type is sent as a decimal string, so 2
     * becomes "2".
     */
    public ThirdLoginLoader(String uuid,int type) {
        super();
        addRequestParams("openid", uuid);
        addRequestParams("type", type+"");
    }

    @Override
    public String getApiUrl() {
        return "/user/thirdloginnew";
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<User>>() {
        };
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
