package com.obdavel.xianyidian.data.network.handler;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.obdavel.xianyidian.data.network.loader.LoaderListener;
import com.obdavel.xianyidian.data.network.model.BaseModel;
import com.obdavel.xianyidian.sdk.util.JsonHelper;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.apache.http.Header;

/**
 * Inflates the zlib-compressed response body, parses it into a BaseModel and hands its data to the
 * listener; network failures reach the listener as onLoadError(0, 0, null).
 */
public class AsyncResponseHandler<T> extends AsyncHttpResponseHandler {

	private LoaderListener<T> mLoaderListener;

	public AsyncResponseHandler(LoaderListener<T> l) {
		mLoaderListener = l;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		String datas = null;
		try {
			// If decompression throws, datas stays null, the parse below fails too, and map stays
			// null.
			datas = decompress(responseBody);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		BaseModel<T> map = null;
		try {
			// T is read off the listener's class (new LoaderListener<User>() {...}); without it the
			// data stays a plain map.
			Type dataType = resolveDataType();
			if (dataType != null) {
				TypeFactory factory = TypeFactory.defaultInstance();
				map = JsonHelper.getObjectMapper().readValue(datas,
						factory.constructParametricType(BaseModel.class, factory.constructType(dataType)));
			} else {
				map = JsonHelper.getObjectMapper().readValue(datas, new TypeReference<BaseModel<T>>() {});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null != mLoaderListener) {
			// Success always reports type 0, whatever the status code.
			requestEnd(0, map);
		}
	}

	private Type resolveDataType() {
		for (Class<?> cls = mLoaderListener == null ? null : mLoaderListener.getClass(); cls != null; cls = cls.getSuperclass()) {
			for (Type type : cls.getGenericInterfaces()) {
				if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == LoaderListener.class) {
					Type data = ((ParameterizedType) type).getActualTypeArguments()[0];
					return data instanceof TypeVariable ? null : data;
				}
			}
		}
		return null;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (null != mLoaderListener) {
			mLoaderListener.onLoadError(0, 0, null);
		}
	}
	
	/**
	 * Hook for subclasses, called before the listener with the parsed model, which may be null.
	 */
	protected void onRequestEnd(int type,BaseModel<T> map){}
	
	private void requestEnd(int type, BaseModel<T> map) {
		onRequestEnd(type,map);
		if (null != mLoaderListener) {
			try{
			    // map is null when decompression or parsing failed; the listener then receives
			    // null data.
			    mLoaderListener.onLoadEnd(type, map != null ? map.getdata() : null);
            }catch (Exception e){
			    e.printStackTrace();
            }
		}
	}

	public String decompress(byte[] byteinput) throws DataFormatException {
		// Sized to the compressed length as a starting capacity only; the stream grows as inflated
		// data exceeds it.
		ByteArrayOutputStream bos = new ByteArrayOutputStream(byteinput.length);
		// Create the decompressor and give it the compressed data
		Inflater decompressor = new Inflater();
		try {
			decompressor.setInput(byteinput);
			// Create a buffer for the decompressed data
			byte[] buf = new byte[1024];
			// Loops until the end of the zlib stream. A truncated stream never sets finished(), so
			// running out of input or needing a dictionary is reported as a format error.
			while (!decompressor.finished()) {
				int count = decompressor.inflate(buf);
				if (count == 0 && (decompressor.needsInput() || decompressor.needsDictionary())) {
					throw new DataFormatException("incomplete compressed data");
				}
				bos.write(buf, 0, count);
			}
		} finally {
			// Releases the Inflater's native memory even when inflate throws.
			decompressor.end();
		}
		// Converts with the platform default charset.
		return bos.toString();
	}

}
