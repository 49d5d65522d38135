/*
 * Parses a JSON response into BaseModel<T> for the async HTTP library, which calls parseResponse
 * before it hands the result to onSuccess or onFailure. Both callbacks are empty here, so
 * subclasses override them to act on the result.
 */
package com.obdavel.xianyidian.data.network.handler;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.sdk.util.JsonHelper;

import org.apache.http.Header;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class JsonResponseHandler<T> extends BaseJsonHttpResponseHandler<BaseModel<T>> {

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, BaseModel<T> response) {

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, BaseModel<T> errorResponse) {
		
	}

	@Override
	protected BaseModel<T> parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
		// A concrete type lets Jackson build BaseModel<User>, for example, and fill data as User
		// objects.
		Type dataType = resolveDataType();
		if (dataType != null) {
			TypeFactory factory = TypeFactory.defaultInstance();
			return JsonHelper.getObjectMapper().readValue(rawJsonData,
					factory.constructParametricType(BaseModel.class, factory.constructType(dataType)));
		}
		// Without a concrete type, T inside the TypeReference stays a type variable, so data is
		// not bound to a specific class.
		return JsonHelper.getObjectMapper().readValue(rawJsonData, new TypeReference<BaseModel<T>>() {});
	}

	private Type resolveDataType() {
		Class<?> cls = getClass();
		// Walks up from the runtime class and stops at JsonResponseHandler itself. For class
		// UserHandler extends JsonResponseHandler<User>, the first step finds
		// JsonResponseHandler<User> and returns User.
		while (cls != null && cls != JsonResponseHandler.class) {
			Type superType = cls.getGenericSuperclass();
			if (superType instanceof ParameterizedType
					&& ((ParameterizedType) superType).getRawType() == JsonResponseHandler.class) {
				return ((ParameterizedType) superType).getActualTypeArguments()[0];
			}
			cls = cls.getSuperclass();
		}
		return null;
	}

}
