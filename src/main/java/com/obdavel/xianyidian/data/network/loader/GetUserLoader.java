/*
 * Fetches the user profile with a parameterless GET to /user/getuserinfo and parses it as
 * BaseModel<User>. It matches GetUserInfoLoader in every override and in its empty constructor.
 */
package com.obdavel.xianyidian.data.network.loader;

import com.fasterxml.jackson.core.type.TypeReference;
import com.obdavel.xianyidian.data.network.HttpLoader;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.model.params.User;

/**
 * 获取用户信息
 */
public class GetUserLoader extends HttpLoader<User> {

    
    public GetUserLoader() {
        
    }
    
    @Override
    public String getApiUrl() {
        return "/user/getuserinfo";
    }

    @Override
    protected boolean isPost() {
        return false;
    }

    @Override
    public TypeReference<?> getTypeRef() {
        return new TypeReference<BaseModel<User>>() {
        };
    }
}
