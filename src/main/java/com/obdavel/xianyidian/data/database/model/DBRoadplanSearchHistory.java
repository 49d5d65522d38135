/*
 * Plain ORMLite row with getters and setters. The id is generated by the database on insert, so a
 * new object reads 0 until it is saved.
 */
package com.obdavel.xianyidian.data.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A place picked for a road plan.
 */
@DatabaseTable(tableName = "roadplan_search_history")
public class DBRoadplanSearchHistory {

	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private double latitude;
	@DatabaseField
	private double longitude;
	@DatabaseField
	private String address;
	/**
	 * Stored as given, beside the address. Nothing here derives one name from the other.
	 */
	@DatabaseField
	private String baiduName;
	@DatabaseField
	private String showName;

	public int getId() {
		return id;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBaiduName() {
		return baiduName;
	}

	public void setBaiduName(String baiduName) {
		this.baiduName = baiduName;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}
}
