/*
 * Requests /user/bindphonenums with isPost returning false and reads the reply as
 * BaseModel<BindPhoneNumsModel>. No request parameters are added.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.BindPhoneNumsModel;

public class BindPhoneNumsLoader extends HttpLoader<BindPhoneNumsModel> {
	@Override
	public String getApiUrl() {
		return "/user/bindphonenums";
	}
	@Override
    protected boolean isPost() {
        return false;
    }
	
	@Override
    public TypeReference<?> getTypeRef() {
		 return new TypeReference<BaseModel<BindPhoneNumsModel>>(){};
    }

	
}
