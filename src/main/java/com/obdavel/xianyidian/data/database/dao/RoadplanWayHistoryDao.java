/*
 * Keeps route-waypoint history in the DBRoadplanWayHistory table. It supports insert or update,
 * delete by id, a capped query with newest first, and clearing all rows. Exceptions are printed
 * and not rethrown.
 */
package com.obdavel.xianyidian.data.database.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.obdavel.xianyidian.data.database.DBHelper;
import com.obdavel.xianyidian.data.database.model.DBRoadplanWayHistory;

import java.sql.SQLException;
import java.util.List;

public class RoadplanWayHistoryDao {
	
	/** 保存的历史记录条数 */
	private final long SQ_LIMIT_COUNT = 20;

	private DBHelper helper;
	private Dao<DBRoadplanWayHistory, Integer> roadplanWayHistoryDaoOpe;
	
	public RoadplanWayHistoryDao(Context context) {
		helper = DBHelper.getHelper();
		roadplanWayHistoryDaoOpe = helper
				.getDao(DBRoadplanWayHistory.class);
	}

	/**
	 * 插入一条历史记录
	 */
	public void insert(DBRoadplanWayHistory item) {
		try {
			// createOrUpdate chooses between insert and update using the item's id.
			roadplanWayHistoryDaoOpe.createOrUpdate(item);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 删除一条记录
	 */
	public void delete(DBRoadplanWayHistory item) {
		try {
			// The row is matched by id alone, and other fields of the item are ignored.
			roadplanWayHistoryDaoOpe.deleteById(item.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查询历史记录,默认按id倒叙查询,最多SQ_LIMIT_COUNT条
	 */
	public List<DBRoadplanWayHistory> query() {
		// Null is returned when the query fails.
		List<DBRoadplanWayHistory> list = null;
		try {
			// With a descending id order and SQ_LIMIT_COUNT of 20, a table with 35 rows returns
			// ids 35 down to 16, assuming ids start at 1 and have no gaps.
			list = roadplanWayHistoryDaoOpe.queryBuilder()
					.orderBy("id", false).limit(SQ_LIMIT_COUNT).query();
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
			// Deletes every row, because the builder has no conditions.
			roadplanWayHistoryDaoOpe.deleteBuilder().delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
