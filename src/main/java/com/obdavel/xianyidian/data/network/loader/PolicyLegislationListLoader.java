/*
 * Loads one page of policy items from /discover/policy. setRequestParams supplies the page index,
 * page size and type, needPageTurn is overridden to return true, and caching is off. The reply is
 * read as BaseModel of PolicyLegislationListModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.PolicyLegislationListModel;

/**
 * 政策法规列表
 *
 */
public class PolicyLegislationListLoader extends HttpLoader<PolicyLegislationListModel> {

	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<PolicyLegislationListModel>>(){};
	}
	
	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/discover/policy";
	}
	
	/**
	 * 设置参数
	 * @param pageIndex
	 * @param pageSize
	 * @param type
	 */
	public void setRequestParams(int pageIndex,int pageSize, int type) {
		// This endpoint uses the short keys p and ps rather than page and pagesize. Values are
		// concatenated to text, so type 2 is sent as "2".
		addRequestParams("p", pageIndex + "");
		addRequestParams("ps", pageSize + "");
		addRequestParams("type", type + "");
	}
	
	/**
	 * 是否需要页数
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
	
}
