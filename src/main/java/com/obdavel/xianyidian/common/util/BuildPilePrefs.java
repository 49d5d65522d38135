/*
 * Static helpers over the private SharedPreferences file "build_pile". Each method opens the file
 * on first use and caches it in a static field. It then either reads directly or writes through a
 * fresh editor committed with apply().
 */
package com.obdavel.xianyidian.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class BuildPilePrefs {

	private static SharedPreferences preferences;

	public static void putBoolean(Context ctx, String key, boolean value) {
		if (preferences == null) {
			// Only the Context of the first call is used; once the field is set, every method here
			// ignores the ctx of later calls.
			preferences = ctx.getSharedPreferences("build_pile", Context.MODE_PRIVATE);
		}
		preferences.edit().putBoolean(key, value).apply();
	}

	public static boolean getBoolean(Context ctx, String key, boolean defValue) {
		if (preferences == null) {
			preferences = ctx.getSharedPreferences("build_pile", Context.MODE_PRIVATE);
		}
		return preferences.getBoolean(key, defValue);
	}

	public static void putString(Context ctx, String key, String value) {
		if (preferences == null) {
			preferences = ctx.getSharedPreferences("build_pile", Context.MODE_PRIVATE);
		}
		preferences.edit().putString(key, value).apply();
	}

	public static String getString(Context ctx, String key, String defValue) {
		if (preferences == null) {
			preferences = ctx.getSharedPreferences("build_pile", Context.MODE_PRIVATE);
		}
		return preferences.getString(key, defValue);
	}

	public static void putInt(Context ctx, String key, int value) {
		if (preferences == null) {
			preferences = ctx.getSharedPreferences("build_pile", Context.MODE_PRIVATE);
		}
		preferences.edit().putInt(key, value).apply();
	}

	public static int getInt(Context ctx, String key, int defValue) {
		if (preferences == null) {
			preferences = ctx.getSharedPreferences("build_pile", Context.MODE_PRIVATE);
		}
		return preferences.getInt(key, defValue);
	}

	public static void remove(Context ctx, String key) {
		if (preferences == null) {
			preferences = ctx.getSharedPreferences("build_pile", Context.MODE_PRIVATE);
		}
		preferences.edit().remove(key).apply();
	}
	
	public static void clear(Context ctx){
		if (preferences == null) {
			preferences = ctx.getSharedPreferences("build_pile", Context.MODE_PRIVATE);
		}
		// Removes every key in the build_pile file, not just one; like remove, it goes through
		// apply(), so the change reaches disk asynchronously.
		preferences.edit().clear().apply();
	}

}
