/*
 * Builds the request for the filtered station list. Callers fill parameters through one of the two
 * setRequestParams overloads, and the loader targets /station/filtersites. Replies are read as a
 * BaseModel wrapping NearsiteListModel. The long overload both adds and removes filter keys, so
 * each call decides for every filter key whether it is sent.
 */
package com.obdavel.xianyidian.data.network.loader;

import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.NearsiteListModel;

public class NearsiteFilterLoader extends HttpLoader<NearsiteListModel> {

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/station/filtersites";
	}

	/**
	 * Paging and both coordinate pairs are always added. Each integer filter is sent only when
	 * non-zero and is otherwise removed: is_fast 1 gives is_fast=1, while 0 drops the key. Doubles
	 * become text through String.valueOf, so 34.27 is sent as "34.27".
	 */
	public void setRequestParams(int page, int pagesize, double dlon,
			double dlat, double lon, double lat, int sort_type, int is_network,
			int is_free, int is_fast, int is_slow, int is_ground,
			String special_type, String carr_ids) {
		addRequestParams("page", String.valueOf(page));
		addRequestParams("pagesize", String.valueOf(pagesize));
		addRequestParams("dlon", String.valueOf(dlon));
		addRequestParams("dlat", String.valueOf(dlat));
		addRequestParams("lon", String.valueOf(lon));
		addRequestParams("lat", String.valueOf(lat));
		if (sort_type != 0) {
			addRequestParams("sort_type", String.valueOf(sort_type));
		} else {
			removeRequestParams("sort_type");
		}
		if (is_network != 0) {
			addRequestParams("is_network", String.valueOf(is_network));
		} else {
			removeRequestParams("is_network");
		}
		if (is_free != 0) {
			addRequestParams("is_free", String.valueOf(is_free));
		} else {
			removeRequestParams("is_free");
		}
		if (is_fast != 0) {
			addRequestParams("is_fast", String.valueOf(is_fast));
		} else {
			removeRequestParams("is_fast");
		}
		if (is_slow != 0) {
			addRequestParams("is_slow", String.valueOf(is_slow));
		} else {
			removeRequestParams("is_slow");
		}
		if (is_ground != 0) {
			addRequestParams("is_ground", String.valueOf(is_ground));
		} else {
			removeRequestParams("is_ground");
		}
		// A null or empty special_type and the value "0_0_0" both count as no special filter and
		// remove the key.
		if (TextUtils.isEmpty(special_type) || "0_0_0".equals(special_type)) {
			removeRequestParams("special_type");
		} else {
			addRequestParams("special_type", special_type);
		}

		// carr_ids is passed unchanged when non-empty; null or empty removes it.
		if (!TextUtils.isEmpty(carr_ids)) {
			addRequestParams("carr_ids", carr_ids);
		} else {
			removeRequestParams("carr_ids");
		}
	}

	/**
	 * 设置请求参数
	 * 
	 * @param page
	 *            第几页
	 * @param pagesize
	 *            第页的长度笔数
	 * @param lon
	 *            经度
	 * @param lat
	 *            纬度
	 */
	public void setRequestParams(int page, int pagesize, double lon, double lat) {
		// Sets only paging and position. It leaves as they were any filter keys that an earlier
		// call of the longer overload put on this instance.
		addRequestParams("page", String.valueOf(page));
		addRequestParams("pagesize", String.valueOf(pagesize));
		addRequestParams("lon", String.valueOf(lon));
		addRequestParams("lat", String.valueOf(lat));
	}

	/**
	 * 是否需要缓存
	 */
	@Override
	protected boolean needCache() {
		return false;
	}

	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<NearsiteListModel>>() {
		};
	}

}
