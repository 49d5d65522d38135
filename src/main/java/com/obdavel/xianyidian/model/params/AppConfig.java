/*
 * Holds one integer switch, typeicon, saying whether icons of the pile type are used.
 */
package com.obdavel.xianyidian.model.params;

import com.obdavel.xianyidian.data.network.model.BaseData;

public class AppConfig extends BaseData {
	public int typeicon; //1 桩类型icon 0非桩类型icon
}
