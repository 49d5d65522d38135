/*
 * Reads and writes the DBCache table by key in two encodings. saveCache and getCache use
 * SerializeObject strings, while saveCacheByJson and getCacheByJson use JSON. Both share the same
 * table and key column, so a key must be read with the getter that matches its setter. Each call
 * fetches the Dao from DBHelper, and exceptions are printed and turn into false or null.
 */
package com.obdavel.xianyidian.data.database.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.obdavel.xianyidian.data.database.DBHelper;
import com.obdavel.xianyidian.data.database.model.DBCache;
import com.obdavel.xianyidian.sdk.util.JsonHelper;

import java.io.Serializable;
import java.util.List;

/**
 * 操作缓存工具类
 */
public class DBUtil {

	public static boolean saveCache(String key, Serializable model) {
		try {
			// A null or empty key is rejected before any serialization or database work.
			if (TextUtils.isEmpty(key)) {
				return false;
			}
			String value = SerializeObject.objectToString(model);
			DBCache cache = new DBCache();
			cache.setKey(key);
			cache.setValue(value);
			Dao<DBCache, Integer> dao = DBHelper.getHelper().getDao(
					DBCache.class);
			// createOrUpdate decides between insert and update by the entity's id.
			dao.createOrUpdate(cache);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static void saveCacheAsync(final String key, final Serializable model) {
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... params) {
				// Runs saveCache off the calling thread. The Boolean result is not delivered
				// anywhere, so the caller cannot tell whether the save succeeded.
				return saveCache(key, model);
			}
		}.execute();
	}

	public static <T> T getCache(String key) {
		try {
			Dao<DBCache, Integer> dao = DBHelper.getHelper().getDao(
					DBCache.class);
			List<DBCache> list = dao.queryBuilder().where().eq("key", key)
					.query();
			if (list == null || list.size() == 0) {
				return null;
			}
			// Only the first row for the key is decoded.
			String value = list.get(0).value;
			Object object = SerializeObject.stringToObject(value);
			// The cast is unchecked. A value of the wrong type fails with ClassCastException where
			// the caller uses it, not inside this try block.
			return (T) object;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean saveCacheByJson(String key, Object object) {
		try {
			if (TextUtils.isEmpty(key)) {
				return false;
			}
			Gson gson = new Gson();
			String value = gson.toJson(object);
			DBCache cache = new DBCache();
			cache.setKey(key);
			// An empty JSON string is stored as "" so the value column always gets a non-null
			// string.
			cache.setValue(TextUtils.isEmpty(value) ? "" : value);
			Dao<DBCache, Integer> dao = DBHelper.getHelper().getDao(
					DBCache.class);
			dao.createOrUpdate(cache);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static Object getCacheByJson(String key,
			Class<? extends Object> object) {
		try {
			Dao<DBCache, Integer> dao = DBHelper.getHelper().getDao(
					DBCache.class);
			List<DBCache> list = dao.queryBuilder().where().eq("key", key)
					.query();
			if (list == null || list.size() == 0) {
				return null;
			}
			String value = list.get(0).value;
			// JsonHelper turns the stored JSON into an instance of the class the caller passes in.
			Object result = JsonHelper.getInstance().fromJson(value, object);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
