/*
 * An OrmLite row of the user_group table holding only its database-generated integer key.
 */
package com.obdavel.xianyidian.data.database.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "user_group")
public class DBGroup {

	@DatabaseField(generatedId = true)
	public int id;
}
