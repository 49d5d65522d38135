/*
 * Repays a bill by POST to /record/pay. The constructor takes the bill id and the listener, and it
 * registers the listener before adding bill_id.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseData;

/**
 * 重新支付
 * 
 */
public class RecordRepayLoader extends HttpLoader<BaseData> {

	/**
	 * 
	 * @param bill_id 账单Id
	 */
	public RecordRepayLoader(String bill_id, LoaderListener<BaseData> listener) {
		setLoadListener(listener);
		addRequestParams("bill_id", bill_id);
	}

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/record/pay";
	}

	/**
	 * 请求方式
	 */
	@Override
	protected boolean isPost() {
		return true;
	}

}
