package com.obdavel.xianyidian.data.network.handler;

import com.fasterxml.jackson.core.type.TypeReference;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.sdk.util.JsonHelper;

import org.apache.http.Header;

/**
 * Parses the raw JSON into BaseModel<T>; the success and failure callbacks are deliberately empty
 * so subclasses override them.
 */
public class JsonResponseHandler<T> extends BaseJsonHttpResponseHandler<BaseModel<T>> {

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseModel<T> response) {

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseModel<T> errorResponse) {
		
	}

	@Override
	protected BaseModel<T> parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
		// Runs for both success and failure bodies.
		return JsonHelper.getObjectMapper().readValue(rawJsonData, new TypeReference<BaseModel<T>>() {});
	}

}
