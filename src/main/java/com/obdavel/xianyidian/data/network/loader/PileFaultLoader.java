/*
 * Targets /report/pilefault with isPost false and reads replies as BaseModel of PileFaultModel; it
 * adds no request parameters itself.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.PileFaultModel;

/**
 * 报告故障
 *
 */
public class PileFaultLoader extends HttpLoader<PileFaultModel> {

	@Override
	public TypeReference<?> getTypeRef() {
		return new TypeReference<BaseModel<PileFaultModel>>(){};
	}

	@Override
	protected boolean isPost() {
		return false;
	}

	@Override
	public String getApiUrl() {
		return "/report/pilefault";
	}

}
