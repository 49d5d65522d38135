/*
 * ORMLite row for search_history with plain getters and setters and a database-generated id.
 */
package com.obdavel.xianyidian.data.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A place the user picked on the station search screen.
 */
@DatabaseTable(tableName = "search_history")
public class DBSearchHistory {

	@DatabaseField(generatedId = true)
	private int id;
	/** 0 keyword search, 1 history */
	@DatabaseField
	private int type;
	/**
	 * The column takes the field's name, station_id, while DBLocalKeywords maps its stationId
	 * field to the same column name explicitly.
	 */
	@DatabaseField
	private String station_id;
	@DatabaseField
	private String carrier_id;
	@DatabaseField
	private String name;
	@DatabaseField
	private String address;
	/**
	 * Boxed Double, so a row can hold no coordinates (null), unlike the primitive doubles in the
	 * other tables.
	 */
	@DatabaseField
	private Double latitude;
	@DatabaseField
	private Double longitude;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getStation_id() {
		return station_id;
	}

	public void setStation_id(String station_id) {
		this.station_id = station_id;
	}

	public String getCarrier_id() {
		return carrier_id;
	}

	public void setCarrier_id(String carrier_id) {
		this.carrier_id = carrier_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
}
