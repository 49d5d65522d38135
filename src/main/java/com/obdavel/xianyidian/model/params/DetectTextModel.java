/*
 * Carries one piece of text in the public content field, adding nothing else to BaseData.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

/****************************************************
 * 功能说明:文字检测
 ****************************************************/

public class DetectTextModel extends BaseData {

    public String content;
}
