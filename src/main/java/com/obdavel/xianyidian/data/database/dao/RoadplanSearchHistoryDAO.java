/*
 * Keeps route-planning search history in the DBRoadplanSearchHistory table. Rows are inserted or
 * updated one at a time and deleted by id. Reads return the newest rows first, up to a fixed cap,
 * and clear removes every row. SQL errors are printed and swallowed.
 */
package com.obdavel.xianyidian.data.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.obdavel.xianyidian.data.database.DBHelper;
import com.obdavel.xianyidian.data.database.model.DBRoadplanSearchHistory;

import java.sql.SQLException;
import java.util.List;

/** 规划历史记录数据库管理类 */
public class RoadplanSearchHistoryDAO {

	/** 保存的历史记录条数 */
	private final int SQ_LIMIT_COUNT = 20;

	private DBHelper helper;
	private Dao<DBRoadplanSearchHistory, Integer> roadplanSearchHistoryDaoOpe;

	public RoadplanSearchHistoryDAO(Context context) {
		helper = DBHelper.getHelper();
		roadplanSearchHistoryDaoOpe = helper
				.getDao(DBRoadplanSearchHistory.class);
	}

	/**
	 * 插入一条历史记录
	 */
	public void insert(DBRoadplanSearchHistory item) {
		try {
			roadplanSearchHistoryDaoOpe.createOrUpdate(item);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除一条记录
	 */
	public void delete(DBRoadplanSearchHistory item) {
		try {
			// Only the item's id is used to find the row.
			roadplanSearchHistoryDaoOpe.deleteById(item.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询历史记录,默认按id倒叙查询,最多SQ_LIMIT_COUNT条
	 */
	public List<DBRoadplanSearchHistory> query() {
		// Stays null when the query throws, so callers see null rather than an empty list on
		// failure.
		List<DBRoadplanSearchHistory> list = null;
		try {
			// Sorting id descending with a limit of 20 returns the 20 highest ids. Older rows stay
			// in the table, because the cap only trims what is returned.
			list = roadplanSearchHistoryDaoOpe.queryBuilder()
					.orderBy("id", false).limit((long) SQ_LIMIT_COUNT).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 清除所有记录
	 */
	public void clear() {
		try {
			// No where clause is added, so every history row is deleted.
			roadplanSearchHistoryDaoOpe.deleteBuilder().delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
