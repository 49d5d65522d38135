/*
 * Asks /pile/ischarging by POST, with caching off and no parameters of its own, and reads the
 * reply as BaseModel of PileCode.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.PileCode;

public class PileIsChargingLoader extends HttpLoader<PileCode> {

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/pile/ischarging";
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
		// The anonymous subclass keeps the full generic type, which Jackson needs in order to
		// build BaseModel<PileCode> rather than a raw BaseModel.
		return new TypeReference<BaseModel<PileCode>>() {
		};
	}

}
