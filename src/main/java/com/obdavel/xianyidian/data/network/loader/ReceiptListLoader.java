/*
 * Pages through receipts from /record/receiptlist, with caching off. setRequestParams gives the
 * page and page size, needPageTurn returns true, and the reply is read as BaseModel of
 * ReceiptListModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.ReceiptListModel;

public class ReceiptListLoader extends HttpLoader<ReceiptListModel> {

	/**
	 * 设置请求参数
	 * 
	 * @param page
	 *            当前页码
	 * @param pageSize
	 *            每页最大个数
     */
	public void setRequestParams(int page,int pageSize) {
		// String.valueOf and concatenation give the same text, so page 1 and size 20 go out as "1"
		// and "20".
		addRequestParams("page", String.valueOf(page));
		addRequestParams("pagesize", pageSize+"");
	}

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/record/receiptlist";
	}

	/**
	 * 是否需要页码
	 */
	@Override
	protected boolean needPageTurn() {
		return true;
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
		return new TypeReference<BaseModel<ReceiptListModel>>(){};
	}

}
