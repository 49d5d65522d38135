/*
 * Asks /card/applyorderno for an order number by POST and reads the reply as BaseModel of
 * OrderInfo. Each post overload adds its parameters and then calls load with the given listener.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.OrderInfo;

/**
 * 获取后台订单号
 *
 */
public class PayReturnOrderLoader extends HttpLoader<OrderInfo>{

	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<OrderInfo>>(){};
	}

	@Override
	public String getApiUrl() {
		return "/card/applyorderno";
	}
	
	/**
	 * 请求方式
	 */
	@Override
	protected boolean isPost() {
		return true;
	}
	
	public void post(int type, LoaderListener<OrderInfo> listener){
		addRequestParams("type", String.valueOf(type));
		load(listener);
	}
	
	/**
	 * Works like the one-argument form but also sends sid. The parameters are added before load,
	 * so they are in place when it runs.
	 */
	public void post(int type, String sid, LoaderListener<OrderInfo> listener){
		addRequestParams("type", String.valueOf(type));
		addRequestParams("sid", sid);
		load(listener);
	}

}
