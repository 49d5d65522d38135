/*
 * Inserts DBGroup rows through an ORMLite Dao, which the constructor gets from DBHelper.
 */
package com.obdavel.xianyidian.data.database.dao;

import com.j256.ormlite.dao.Dao;
import com.obdavel.xianyidian.data.database.DBHelper;
import com.obdavel.xianyidian.data.database.model.DBGroup;

import java.sql.SQLException;

public class GroupDao {

	private Dao<DBGroup, Integer> groupDao;

	public GroupDao() {
		groupDao = DBHelper.getHelper().getDao(DBGroup.class);
	}
	
	public int addGroup(DBGroup group) {
		// Stays -1 when create throws; otherwise it is the row count ORMLite reports.
		int status = -1;
		try {
			status = groupDao.create(group);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}
}
