/*
 * Fetches the details of one private site from /station/privateifno with isPost false and caching
 * off. The constructor sends the given id under the key id, and the reply is read as BaseModel of
 * PrivateSiteDetailModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.PrivateSiteDetailModel;

public class PrivateSiteDetailLoader extends HttpLoader<PrivateSiteDetailModel> {

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/station/privateifno";
	}

	/**
	 * 请求方式
	 */
	@Override
	protected boolean isPost() {
		return false;
	}

	/**
	 * 是否需要缓存
	 */
	@Override
	protected boolean needCache() {
		return false;
	} 
	
	public PrivateSiteDetailLoader(String pri_id) {
		addRequestParams("id", pri_id);
	}
	
	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<PrivateSiteDetailModel>>(){};
	}

}
