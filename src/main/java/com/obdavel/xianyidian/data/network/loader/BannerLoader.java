/*
 * Requests /discover/banner with isPost returning false and reads the reply as
 * BaseModel<BannerModel>.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.BannerModel;

public class BannerLoader extends HttpLoader<BannerModel> {
	
	
	@Override
	public String getApiUrl() {
		return "/discover/banner";
	}
	@Override
	protected boolean isPost() {
		return false;
	}
	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<BannerModel>>() {
		};
	}

}
