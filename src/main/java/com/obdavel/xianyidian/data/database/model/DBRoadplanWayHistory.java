/*
 * ORMLite row for roadplan_way_history with only getters and setters. The database assigns the id
 * on insert.
 */
package com.obdavel.xianyidian.data.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A planned route: its start, its end and the car's range.
 */
@DatabaseTable(tableName = "roadplan_way_history")
public class DBRoadplanWayHistory {

	@DatabaseField(generatedId = true)
	private int id;
	/**
	 * The start and the end are each stored as separate latitude, longitude and address columns.
	 * No range checks are made on the coordinates.
	 */
	@DatabaseField
	private double startLatitude;
	@DatabaseField
	private double startLongitude;
	@DatabaseField
	private String startAddress;
	@DatabaseField
	private double endLatitude;
	@DatabaseField
	private double endLongitude;
	@DatabaseField
	private String endAddress;
	/**
	 * An int column, so any fractional part of the range is lost when stored.
	 */
	@DatabaseField
	private int endurance;

	public int getId() {
		return id;
	}

	public double getStartLatitude() {
		return startLatitude;
	}

	public void setStartLatitude(double startLatitude) {
		this.startLatitude = startLatitude;
	}

	public double getStartLongitude() {
		return startLongitude;
	}

	public void setStartLongitude(double startLongitude) {
		this.startLongitude = startLongitude;
	}

	public String getStartAddress() {
		return startAddress;
	}

	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}

	public double getEndLatitude() {
		return endLatitude;
	}

	public void setEndLatitude(double endLatitude) {
		this.endLatitude = endLatitude;
	}

	public double getEndLongitude() {
		return endLongitude;
	}

	public void setEndLongitude(double endLongitude) {
		this.endLongitude = endLongitude;
	}

	public String getEndAddress() {
		return endAddress;
	}

	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}

	public int getEndurance() {
		return endurance;
	}

	public void setEndurance(int endurance) {
		this.endurance = endurance;
	}
}
