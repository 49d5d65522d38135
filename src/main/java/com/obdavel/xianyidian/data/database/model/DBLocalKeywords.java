/*
 * ORMLite row of local_keywords. It is filled by its public constructor and read through getters;
 * having no setters, it can otherwise only be changed by ORMLite loading a row.
 */
package com.obdavel.xianyidian.data.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A station's searchable words, kept locally so that search works as the user types.
 */
@DatabaseTable(tableName = "local_keywords")
public class DBLocalKeywords {

	/**
	 * Assigned by the database on insert.
	 */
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
	/**
	 * The public constructor never sets this or the two address pinyin columns, so its rows hold
	 * null there.
	 */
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

	/** For ORMLite. */
	DBLocalKeywords() {
	}

	/**
	 * A station's row; its search words (the server's keywords) go into the name_pingyin column, which search
	 * matches as well.
	 */
	public DBLocalKeywords(String stationId, String carrierId, String name, String address, String keywords,
			double latitude, double longitude) {
		// Every row built by this constructor has type 1.
		this.type = 1;
		this.stationId = stationId;
		this.carrier_id = carrierId;
		this.name = name;
		this.address = address;
		this.name_pingyin = keywords;
		this.latitude = latitude;
		this.longitude = longitude;
	}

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
