/*
 * Groups price periods under one carrier name and icon, and inherits from StationInfo.
 */
package com.obdavel.xianyidian.model.params;

import java.util.List;

public class ElecPricesDemo extends StationInfo {
	private static final long serialVersionUID = 1L;
	public String carr_name;
    public String carr_icon;
    public List<ElecPrices> pricesinfo;
}
