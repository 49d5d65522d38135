package com.obdavel.xianyidian.data.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A station's searchable words, kept locally so that search works as the user types.
 */
@DatabaseTable(tableName = "local_keywords")
public class DBLocalKeywords {

	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private int type;
	@DatabaseField(columnName = "station_id")
	private String stationId;
	@DatabaseField
	private String carrier_id;
	@DatabaseField
	private String name;
	@DatabaseField
	private String address;
	@DatabaseField
	private String name_pingyin;
	@DatabaseField
	private String name_pingyin_short;
	@DatabaseField
	private String address_pingyin;
	@DatabaseField
	private String address_pingyin_short;
	@DatabaseField
	private double latitude;
	@DatabaseField
	private double longitude;

	public int getType() {
		return type;
	}

	public String getStationId() {
		return stationId;
	}

	public String getCarrier_id() {
		return carrier_id;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
