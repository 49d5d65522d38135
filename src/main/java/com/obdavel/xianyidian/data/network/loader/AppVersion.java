/*
 * Requests /app/version and reads the reply as BaseModel<VersionInfo>. isPost is not overridden,
 * so the request method is whatever HttpLoader uses by default.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.VersionInfo;

public class AppVersion extends HttpLoader<VersionInfo>{

	@Override
	public String getApiUrl() {
		return "/app/version";
	}
	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<VersionInfo>>(){};
	}

}
