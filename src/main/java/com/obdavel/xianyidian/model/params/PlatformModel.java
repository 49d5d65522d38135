/*
 * Wraps a single integer flag saying whether the user is a platform user.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class PlatformModel extends BaseData {
    /**
     * 用户的平台货平台不货（1货0不货）
     */
    public int is_platform_user;
}
