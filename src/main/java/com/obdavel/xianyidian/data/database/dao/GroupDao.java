package com.obdavel.xianyidian.data.database.dao;

import com.j256.ormlite.dao.Dao;
import com.obdavel.xianyidian.data.database.DBHelper;
import com.obdavel.xianyidian.data.database.model.DBGroup;

import java.sql.SQLException;

public class GroupDao {

	private Dao<DBGroup, Integer> userDaoOpe;

	public GroupDao() {
		userDaoOpe = DBHelper.getHelper().getDao(DBGroup.class);
	}
	
	/**
	 * Returns the number of rows ORMLite created, or -1 when the insert throws SQLException.
	 */
	public int addUser(DBGroup user) {
		int status = -1;
		try {
			status = userDaoOpe.create(user);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}
}
