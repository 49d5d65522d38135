/*
 * Sends a POST to /pile/end carrying the pile id and sid given to the constructor, with caching
 * off. It parses the reply as BaseModel of PileChargingData, the same type the progress request
 * returns.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.PileChargingData;

/**
 * 结束充电
 *
 */
public class PileEndLoader extends HttpLoader<PileChargingData> {

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/pile/end";
	}
	
	/**
	 * 设置参数
	 * @param pile_id
	 * @param sid
	 */
	public PileEndLoader(String pile_id, String sid) {
		// Both values are passed unchanged; nothing here checks them for null.
		addRequestParams("pile_id", pile_id);
		addRequestParams("sid", sid);
	}
	
	/**
	 * 是否需要缓存
	 */
	@Override
	protected boolean needCache() {
		return false;
	}
	
	/**
	 * 请求方式
	 */
	@Override
	protected boolean isPost() {
		return true;
	}

	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<PileChargingData>>(){};
	}

}
