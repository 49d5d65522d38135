/*
 * Polls charging progress by POST to /pile/progress, with caching off. The pile id and sid are set
 * in the constructor, and the reply type, BaseModel of PileChargingData, matches the one used for
 * ending a charge.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.PileChargingData;

/**
 * 获取充电进度
 *
 */
public class PileProgressLoader extends HttpLoader<PileChargingData> {

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/pile/progress";
	}
	
	/**
	 * 设置参数
	 * @param pile_id
	 * @param sid
	 */
	public PileProgressLoader(String pile_id, String sid) {
		// The keys are pile_id and sid, the same pair that PileEndLoader sends.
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
