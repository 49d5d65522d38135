/*
 * Maps one row of the cache table with a string key and a string value.
 */
package com.obdavel.xianyidian.data.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One cached value, a serialized object or JSON, under its key; saving a key again replaces it.
 */
@DatabaseTable(tableName = "cache")
public class DBCache {

	/**
	 * id = true makes key the primary key rather than a generated id.
	 */
	@DatabaseField(id = true, columnName = "key")
	public String key;
	@DatabaseField(columnName = "value")
	public String value;

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
