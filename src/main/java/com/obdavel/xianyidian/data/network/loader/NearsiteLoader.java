/*
 * Requests stations near a point from /station/nearsite. The caller sets longitude and latitude,
 * and the reply is parsed as a BaseModel of NearsiteListModel, with needCache overridden to return
 * false.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.NearsiteListModel;

public class NearsiteLoader extends HttpLoader<NearsiteListModel> {

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/station/nearsite";
	}

	/**
	 * 设置请求参数
	 * 
	 * @param lon
	 *            经度
	 * @param lat
	 *            纬度
	 */
	public void setRequestParams(double lon, double lat) {
		// Both coordinates go out as String.valueOf text, so 108.9 becomes "108.9".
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
