/*
 * Requests counts of each kind of pile from /pile/pilenums, with caching off and no parameters set
 * here. The reply is parsed as BaseModel of PileinfoModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.PileinfoModel;

/**
 * 获取各类充电桩的数量 请求
 *
 */
public class PileinfoLoader extends HttpLoader<PileinfoModel> {

	@Override
	public String getApiUrl() {
		return "/pile/pilenums";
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
		return new TypeReference<BaseModel<PileinfoModel>>() {
		};
	}
}
