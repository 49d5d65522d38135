/*
 * Carries the result of a user check as a message string and an int ErrorCode.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class UserCheckModel extends BaseData{

    //code": 0，            //0为用户注册过，可进行下面操作，1为未注册。该接口皆需要token
    //msg": ""

    public String msg;
    public int ErrorCode;

}
