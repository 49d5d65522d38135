/*
 * Serializes objects to JSON text and parses JSON into a given class, using one Jackson
 * ObjectMapper and one JsonFactory that are each created on first use and then shared. Failures
 * never propagate: both methods print the exception and return null.
 */
package com.obdavel.xianyidian.sdk.util;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.StringWriter;

/**
 * Json操作辅助类
 */
public class JsonHelper {
	private static JsonHelper instance;
	private static ObjectMapper objectMapper;
	private static JsonFactory jsonFactory;

	private JsonHelper() {
	}

	public static JsonHelper getInstance() {
		if (instance == null) {
			instance = new JsonHelper();
		}
		return instance;
	}

	public static ObjectMapper getObjectMapper() {
		// The mapper is created on the first call and then shared by every caller, so a setting
		// changed on the returned mapper affects toJson and fromJson too.
		if (objectMapper == null) {
			objectMapper = new ObjectMapper();
			// ignore unknown properties when deserializing
			objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
		}
		return objectMapper;
	}

	public static JsonFactory getJsonFactory() {
		if (jsonFactory == null) {
			jsonFactory = new JsonFactory();
		}
		return jsonFactory;
	}

	/**
	 * 序列化Java对象为json
	 * 
	 * @param obj 要序列化的对象
	 * @return json字符串，失败时为null
	 */
	public String toJson(Object obj) {
		JsonGenerator jGen = null;
		try {
			jsonFactory = getJsonFactory();
			objectMapper = getObjectMapper();
			StringWriter out = new StringWriter();
			jGen = jsonFactory.createGenerator(out);
			// Under Jackson's default settings writeValue flushes the generator, so out already
			// holds the full text when the return value is computed, before finally closes jGen.
			objectMapper.writeValue(jGen, obj);
			return out.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (jGen != null) {
				try {
					jGen.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * 将json字符串解析为java对象
	 * 
	 * @param json json字符串
	 * @param clz 目标类型
	 * @return 解析结果，失败时为null
	 */
	public Object fromJson(String json, Class<?> clz) {
		Object ret = null;
		try {
			objectMapper = getObjectMapper();
			// A null result can mean either a failure or a JSON null literal in the input.
			ret = objectMapper.readValue(json, clz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
