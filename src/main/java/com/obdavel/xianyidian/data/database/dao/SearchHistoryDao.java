/*
 * Stores search-history entries in the DBSearchHistory table. It adds and deletes single entries,
 * clears the table and lists all entries in reverse of the order the database returns them.
 * Status-returning methods give -1 on SQL failure.
 */
package com.obdavel.xianyidian.data.database.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.obdavel.xianyidian.data.database.DBHelper;
import com.obdavel.xianyidian.data.database.model.DBSearchHistory;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public class SearchHistoryDao {
	private Dao<DBSearchHistory, Integer> searchHistoryDaoOpe;

	public SearchHistoryDao() {
		searchHistoryDaoOpe = DBHelper.getHelper().getDao(DBSearchHistory.class);
	}
	
	public int addSearchHistory(DBSearchHistory searchHistory) {
		// -1 means create threw; otherwise it is ORMLite's inserted-row count.
		int status = -1;
		try {
			status = searchHistoryDaoOpe.create(searchHistory);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}
	
	public int deleteSearchHistory(DBSearchHistory searchHistory) {
		int status = -1;
		try {
			// ORMLite deletes by the entity's id, so the result is 0 if no row has that id.
			status = searchHistoryDaoOpe.delete(searchHistory);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}
	
	public void deleteAllSearchHistory() {
		try {
			// Without a where clause, the delete clears the whole table.
			DeleteBuilder<DBSearchHistory, Integer> deleteBuilder = searchHistoryDaoOpe.deleteBuilder();
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public List<DBSearchHistory> querySearchHistory() {
		List<DBSearchHistory> searchHistroyList = null;
		try {
			searchHistroyList = searchHistoryDaoOpe.queryForAll();
			// The list is reversed in memory, so if rows come back in insertion order, the most
			// recent entry comes first.
			Collections.reverse(searchHistroyList);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Null means queryForAll threw.
		return searchHistroyList;
	}

}
