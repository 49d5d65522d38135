/*
 * Lists transaction records from /record/list. One setRequestParams overload sends a record id;
 * the other sends a page, a page size and a fixed type. The reply type is given both as a
 * TypeReference and through getModelClass, needPageTurn is true, and caching is off.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.RecordListModel;

/**
 * 交易记录
 *
 */
public class RecordList extends HttpLoader<RecordListModel> {
	
	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<RecordListModel>>(){};
	}
	
	/**
	 * 设置请求参数
	 * @param id     记录Id
	 */
	public void setRequestParams(String id) {
		addRequestParams("id", id);
	}

	/**
	 * 设置请求参数
	 * @param page    第几页
	 * @param pageSize    每页个数
	 */
	public void setRequestParams(int page, int pageSize) {
		addRequestParams("page", "" + page);
		// This overload uses the key page_size, and type is always "1".
		addRequestParams("page_size", "" + pageSize);
		addRequestParams("type", "1");
	}
	
	
	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/record/list";
	}
	
	/**
	 * 对应实体类
	 */
	@Override
	public Class<?> getModelClass() {
		return RecordListModel.class;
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

}
