/*
 * Forwards start, finish and successful JSON-object responses to a wrapped
 * JsonHttpResponseHandler.
 */
package com.obdavel.xianyidian.data.network.handler;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class ProxyJsonHttpResponseHandler extends JsonHttpResponseHandler {
	private String mUrl;
	private JsonHttpResponseHandler mResponseHandler;
	
    public ProxyJsonHttpResponseHandler(String url , JsonHttpResponseHandler handler) {
    	mUrl = url;
    	mResponseHandler = handler;
	}
    
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// A null response object is dropped, so the wrapped handler then gets onStart and onFinish
		// but no onSuccess.
		if (response != null) {
			response.optInt("ret", -10000);
			mResponseHandler.onSuccess(statusCode, headers, response);
		}
	}
	
	@Override
	public void onStart() {
		mResponseHandler.onStart();
	}

	@Override
	public void onFinish() {
		mResponseHandler.onFinish();
	}

}
