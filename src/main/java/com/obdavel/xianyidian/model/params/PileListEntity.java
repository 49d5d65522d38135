package com.obdavel.xianyidian.model.params;

import java.io.Serializable;
import java.util.ArrayList;

// "total": 2,
// "status": 0,
// "size": 2,
// "contents": [

public class PileListEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	public Integer total;
	public Integer status;
	public Integer size;
	/**
	 * null, not empty, when contents is missing.
	 */
	public ArrayList<PileEntity> contents;

	// *     {
	// *         "location": [
	// *             0,
	// *             0
	// *         ],
	// *         "city": "string",
	// *         "district": "string",
	// *         "address": "string",
	// *         "province": "string",
	// *         "uid": 0,
	// *         "create_time": 0,
	// *         "modify_time": 0,
	// *         "geotable_id": 0,
	// *         "coord_type": 0,
	// *         "distance": 0,
	// *         "title": "string",
	// *         "station_id": 0,
	// *         "is_public": 0,
	// *         "site_id": "string",
	// *         "tags": "string",
	// *         "type": 0,
	// *         "is_auth": 0,
	// *         "open_time": "string",
	// *         "remark": "string",
	// *         "weight": 0
	// *     }
	public class PileEntity implements Serializable {

		private static final long serialVersionUID = 1L;
		/**
		 * Two coordinates per the sample, order not stated here.
		 */
		public ArrayList<Double> location;
		public String city;
		public String district;
		public String address;
		public String province;
		public Long uid;
		public Long create_time;
		public Long modify_time;
		public Integer geotable_id;
		public Integer coord_type;
		/**
		 * Long, so a fractional distance cannot be stored.
		 */
		public Long distance;
		public String title;
		public Integer station_id;
		public Integer is_public;
		public String site_id;
		public String tags;
		public Integer type;
		public Integer is_auth;
		public String open_time;
		public String remark;
		public Integer weight;
		/**
		 * carrier_name and carrier_id are not in the sample above.
		 */
		public String carrier_name;
		public Integer carrier_id;
	}

}
