/*
 * Base for app requests: it supplies the cookie from UserCache for the Cookie header that
 * BaseProtocol.sendReqData adds to each request.
 */
package com.obdavel.xianyidian.data.network;

import com.obdavel.xianyidian.data.cache.UserCache;
import com.obdavel.xianyidian.data.network.base.BaseProtocol;
import com.obdavel.xianyidian.data.network.model.BaseData;

/**
 * Http 抽象
 */

public abstract class HttpLoader<T extends BaseData> extends BaseProtocol<T> {

    @Override
    protected String getCookie() {
        // 返回 Cookie
        return UserCache.getInstance().getCookie();
    }

}
