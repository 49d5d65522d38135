/*
 * Sends a phone number by POST to /user/isplatformuser, with caching off. The number is the only
 * parameter and is set in the constructor; the reply is read as BaseModel of PlatformModel.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.PlatformModel;

/**
 * 平台用户验证请求
 *
 */
public class PlatformLoader extends HttpLoader<PlatformModel> {

	/**
	 * 请求地址
	 */
	@Override
	public String getApiUrl() {
		return "/user/isplatformuser";
	}

	/**
	 * 是否需要缓存
	 */
	@Override
	protected boolean needCache() {
		return false;
	}

	/**
	 * POST请求
	 */
	@Override
	protected boolean isPost() {
		return true;
	}

	/**
	 * 设置请求参数
	 * 
	 * @param phone
	 *            手机号码
	 */
	public PlatformLoader(String phone) {
		addRequestParams("phone", phone);
	}

	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<PlatformModel>>() {
		};
	}

}
