/*
 * Fetches the charge rule for one pile by POST to /pile/chargerule, with needCache false. The pile
 * code is the only parameter and is set in the constructor; the reply is read as BaseModel of
 * ChargeRuleInfo.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.ChargeRuleInfo;

public class PileChargeRuleLoader extends HttpLoader<ChargeRuleInfo> {

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/pile/chargerule";
	}
	
	/**
	 * 设置参数
	 * @param pile_code
	 */
	public PileChargeRuleLoader(String pile_code) {
		addRequestParams("pile_code", pile_code);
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
		return new TypeReference<BaseModel<ChargeRuleInfo>>(){};
	}

}
