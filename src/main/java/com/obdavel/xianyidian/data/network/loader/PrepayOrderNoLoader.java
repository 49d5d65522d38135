/*
 * Gets a prepay order number by POST to /card/prepayorderno and reads the reply as BaseModel of
 * OrderInfo. post adds type and money and then calls load with the listener.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.OrderInfo;

/**
 * 充值支付前-获取后台预支付订单号
 *
 */
public class PrepayOrderNoLoader extends HttpLoader<OrderInfo> {

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/card/prepayorderno";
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
		return new TypeReference<BaseModel<OrderInfo>>(){};
	}

	public void post(int type , long money, LoaderListener<OrderInfo> listener){
		addRequestParams("type", String.valueOf(type));
		// money is a long sent as its decimal text, so 5000 becomes "5000"; no unit conversion
		// happens here.
		addRequestParams("money", money+"");
		load(listener);
	}
}
