/*
 * Holds one price period with its price, service price and peak flag, inherits from StationInfo,
 * and may list duration items.
 */
package com.obdavel.xianyidian.model.params;

import java.io.Serializable;
import java.util.List;

public class ElecPrices extends StationInfo {
	private static final long serialVersionUID = 1L;
    public String section;
    public float price;
    public String serprice;
    public int is_high; //是否高峰   0-平时   1-高峰
    /**
     * Each item holds only one duration string.
     */
    public List<Items> items;

    public static class Items implements Serializable{
		private static final long serialVersionUID = 1L;
		public String duration;
    }

}
