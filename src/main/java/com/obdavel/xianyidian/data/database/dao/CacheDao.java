/*
 * Saves Serializable objects as strings in the DBCache table under a key, and reads them back by
 * key. SerializeObject converts in both directions. Any exception is printed and becomes false or
 * null.
 */
package com.obdavel.xianyidian.data.database.dao;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.obdavel.xianyidian.data.database.DBHelper;
import com.obdavel.xianyidian.data.database.model.DBCache;
import com.obdavel.xianyidian.data.database.util.SerializeObject;

import java.io.Serializable;
import java.util.List;

public class CacheDao {
	private Dao<DBCache, Integer> dao;

	public CacheDao() {
		dao = DBHelper.getHelper().getDao(DBCache.class);
	}

	public boolean saveCache(String key, Serializable model) {
		try {
			// A null or empty key writes nothing and returns false.
			if (TextUtils.isEmpty(key)) {
				return false;
			}
			String value = SerializeObject.objectToString(model);
			DBCache cache = new DBCache();
			cache.setKey(key);
			cache.setValue(value);
			// If the Dao is null, nothing is written and the method falls through to return false.
			if (dao != null) {
				dao.createOrUpdate(cache);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public Object getCache(String key) {
		try {
			List<DBCache> list = dao.queryBuilder().where().eq("key", key)
					.query();
			if (list == null || list.size() == 0) {
				return null;
			}
			// Only the first matching row is decoded, and a key with no row gives null.
			String value = list.get(0).value;
			Object object = SerializeObject.stringToObject(value);
			return object;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
