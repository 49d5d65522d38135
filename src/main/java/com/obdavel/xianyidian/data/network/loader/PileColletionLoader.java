/*
 * Lists the piles of one station from /station/piles with isPost false, reading the reply as
 * BaseModel of PilesStateModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.PilesStateModel;

public class PileColletionLoader extends HttpLoader<PilesStateModel> {

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/station/piles";
	}
	
	/**
	 * 设置请求参数
	 */
	public PileColletionLoader(String station_id) {
		// The station id is sent under the key id, not station_id.
		addRequestParams("id", station_id);
	}
	
	/**
	 * 请求方式
	 */
	@Override
	protected boolean isPost() {
		return false;
	}

	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<PilesStateModel>>(){};
	}

}
