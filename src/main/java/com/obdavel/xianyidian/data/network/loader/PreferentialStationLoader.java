/*
 * Requests /station/operatesite and reads the reply as BaseModel of PreferentialStationsModel. It
 * sets no parameters and leaves the request method and caching to the base class defaults.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.PreferentialStationsModel;

/**
 * 优惠站点信息
 *
 */
public class PreferentialStationLoader extends HttpLoader<PreferentialStationsModel>{

	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<PreferentialStationsModel>>(){};
	}

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/station/operatesite";
	}

}
