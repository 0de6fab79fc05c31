/*
 * Wraps one shared Gson instance to convert objects to and from JSON, and uses org.json to pull a
 * single top-level field out of a JSON string. Every method is static and catches its own errors.
 * On failure it prints the stack trace and returns a fallback instead of throwing: null for
 * strings, objects and doubles, and 0 for ints. The instance returned by getInstance holds no
 * state, and none of the static methods need it.
 */
package com.prinonia.api.util;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class JsonUtil {

	private static final JsonUtil instance = new JsonUtil();
	private static Gson gson = new Gson();

	private JsonUtil() {
	}

	public static JsonUtil getInstance() {
		return instance;
	}

	public static String toJson(Object src) {
		if (src == null) {
			// A null source is written as Gson's JSON null, the text "null", not as a Java null.
			return gson.toJson(JsonNull.INSTANCE);
		}
		try {
			return gson.toJson(src);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns Object, so callers must cast to T. Malformed JSON yields null.
	 */
	public static <T> Object fromJson(String src, Class<T> clazz) {
		try {
			return gson.fromJson(src, (Type) clazz);
		} catch (JsonSyntaxException e) {
			System.out.println(e.toString() + "------------------------------");
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * This Type overload lets generic types such as lists be read, with the same null fallback.
	 */
	public static Object fromJson(String src, Type clazz) {
		try {
			return gson.fromJson(src, clazz);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String getValue(String json, String value) {
		String values = null;
		JSONObject JsonobjectMotor;
		try {
			JsonobjectMotor = new JSONObject(json);
			// Unparsable JSON or a missing key throws here, and the method returns null.
			values = JsonobjectMotor.getString(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return values;
	}

	public static String getListValue(String json) {
		String values = null;
		JSONObject JsonobjectMotor;
		try {
			JsonobjectMotor = new JSONObject(json);
			// Same as getValue with the key fixed to "list".
			values = JsonobjectMotor.getString("list");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return values;
	}

	public static Double getDoubleValue(String json, String value) {
		JSONObject JsonobjectMotor;
		try {
			JsonobjectMotor = new JSONObject(json);
			// On failure this returns null rather than 0.0, so a null check tells failure apart
			// from a stored value.
			return Double.valueOf(JsonobjectMotor.getDouble(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getIntValue(String json, String value) {
		JSONObject JsonobjectMotor;
		try {
			JsonobjectMotor = new JSONObject(json);
			int values = JsonobjectMotor.getInt(value);
			return values;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure returns 0, which looks the same as a stored 0.
		return 0;
	}
}
