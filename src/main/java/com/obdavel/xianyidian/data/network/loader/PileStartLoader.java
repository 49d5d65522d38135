/*
 * Starts charging by POST to /pile/start, with caching off. The constructor sets pile_id, then
 * setRequestParams adds type and, if given, sid. The reply is read as BaseModel of PileStatus.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.PileStatus;

/**
 * 开启充电
 *
 */
public class PileStartLoader extends HttpLoader<PileStatus> {

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/pile/start";
	}
	
	/**
	 * 设置参数
	 * @param pile_id
	 */
	public PileStartLoader(String pile_id) {
		addRequestParams("pile_id", pile_id);
	}
	
	/**
	 * 设置参数
	 * @param type
	 * @param sid 为null时不传
	 */
	public void setRequestParams(int type, String sid) {
		addRequestParams("type", String.valueOf(type));
		// Only null skips sid, so an empty string is still sent. A null here does not remove a sid
		// added by an earlier call.
		if(sid != null){
			addRequestParams("sid", sid);
		}
		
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
		return new TypeReference<BaseModel<PileStatus>>(){};
	}

}
