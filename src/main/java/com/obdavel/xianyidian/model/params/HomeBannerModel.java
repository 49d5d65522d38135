/*
 * Holds a single banner image, its jump target and a description.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class HomeBannerModel extends BaseData {
    private static final long serialVersionUID = -6945029316360905517L;
    
	public String banner_url; // banner图信息
    public String jump_url; //跳转信息
    public String desc;
}
