/*
 * Creates every table in TABLES when the database is first made. Because onUpgrade reruns
 * onCreate, a version bump creates any new tables but leaves existing ones unaltered. getHelper
 * keeps one shared instance, and getDao turns ORMLite's checked failure into a null.
 */
package com.obdavel.xianyidian.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.obdavel.xianyidian.data.database.model.DBCache;
import com.obdavel.xianyidian.data.database.model.DBGroup;
import com.obdavel.xianyidian.data.database.model.DBLocalKeywords;
import com.obdavel.xianyidian.data.database.model.DBRoadplanSearchHistory;
import com.obdavel.xianyidian.data.database.model.DBRoadplanWayHistory;
import com.obdavel.xianyidian.data.database.model.DBSearchHistory;

import java.sql.SQLException;

/**
 * The app's local database (ORMLite): the response cache, search histories and station keywords.
 */
public class DBHelper extends OrmLiteSqliteOpenHelper {

	private static final String DB_NAME = "xianyidian.db";
	private static final int DB_VERSION = 1;
	/**
	 * A new table class goes here, and DB_VERSION must be raised for existing databases to get it.
	 */
	private static final Class<?>[] TABLES = {DBCache.class, DBGroup.class, DBLocalKeywords.class,
			DBSearchHistory.class, DBRoadplanSearchHistory.class, DBRoadplanWayHistory.class};

	private static DBHelper helper;
	private final Context context;

	private DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
	}

	/**
	 * One helper per application context, which DBManager.install gives.
	 */
	public static synchronized DBHelper getHelper() {
		Context context = DBManager.getAppContext();
		// Compared by identity, so a different context object replaces the cached helper.
		if (helper == null || helper.context != context) {
			helper = new DBHelper(context);
		}
		return helper;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			for (Class<?> table : TABLES) {
				// IfNotExists lets onUpgrade run this same loop on a database that already has the
				// tables.
				TableUtils.createTableIfNotExists(connectionSource, table);
			}
		} catch (SQLException e) {
			// A failure ends the loop, so tables listed after the failing one are not created on
			// that pass.
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		onCreate(database, connectionSource);
	}

	/**
	 * Returns null, after printing the cause, when the dao cannot be made.
	 */
	@Override
	public synchronized <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) {
		try {
			return super.getDao(clazz);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
}
