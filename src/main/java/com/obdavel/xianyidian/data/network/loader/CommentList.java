/*
 * Requests the paged comment list for one id from /comment/list. needPageTurn returns true and
 * needCache returns false.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.CommentListModel;

public class CommentList extends HttpLoader<CommentListModel> {
	
	public CommentList(String id){
		addRequestParams("id", id);
	}
	
	/**
	 * Call this after construction so each request carries id, page and pagesize. For example,
	 * page 1 with pagesize 10 sends "1" and "10".
	 */
	public void setRequestParams( int page,int pagesize) {
		addRequestParams("page", String.valueOf(page));
		addRequestParams("pagesize", String.valueOf(pagesize));
	}
	
	
	@Override
	public String getApiUrl() {
		return "/comment/list";
	}

	@Override
	protected boolean needPageTurn() {
		return true;
	}
	
	@Override
    protected boolean needCache() {
       return false;
    }
	
	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<CommentListModel>>() {
		};
	}
}
