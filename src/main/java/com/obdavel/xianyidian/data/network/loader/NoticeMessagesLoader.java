/*
 * Fetches a page of notice messages from /user/noticemsg with isPost false. The page and size are
 * fixed when the loader is built, and the reply is read as BaseModel of NoticeMessagesModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.NoticeMessagesModel;

/**
 * 通知消息Loader
 *
 */
public class NoticeMessagesLoader extends HttpLoader<NoticeMessagesModel> {

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/user/noticemsg";
	}

	public NoticeMessagesLoader(int page,int pageSize) {
		// Numbers become text by string concatenation, so page 3 is sent as "3".
		addRequestParams("page", page + "");
		addRequestParams("pagesize", pageSize + "");
	}
	
	/**
	 * 请求方式
	 */
	@Override
	protected boolean isPost() {
		return false;
	}

	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<NoticeMessagesModel>>(){};
	}

}
