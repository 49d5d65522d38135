/*
 * Loader for the logout endpoint sent by POST; it adds no parameters, overrides no type reference
 * and is typed on BaseData.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

public class UserLogout extends HttpLoader<BaseData> {

    @Override
    public String getApiUrl() {
        return "/user/logout";
    }

    @Override
    protected boolean isPost() {
        return true;
    }
}
