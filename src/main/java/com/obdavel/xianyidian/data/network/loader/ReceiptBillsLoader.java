/*
 * Requests one receipt's details from /record/receiptbills, with caching off. receipt_id is set
 * through setRequestParams, and the reply is read as BaseModel of ReceiptBillsModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.ReceiptBillsModel;

/**
 * 发票详情
 *
 */
public class ReceiptBillsLoader extends HttpLoader<ReceiptBillsModel> {
	
	/**
	 * 设置请求参数
	 * 
	 */
	public void setRequestParams(String receipt_id) {
		// The id is passed unchanged, with no check for null or empty.
		addRequestParams("receipt_id", receipt_id);
	}

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/record/receiptbills";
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
		return new TypeReference<BaseModel<ReceiptBillsModel>>(){};
	}

}
