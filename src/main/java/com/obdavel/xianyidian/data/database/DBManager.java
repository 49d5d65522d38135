/*
 * Holds one app-wide Context that install sets and getAppContext returns, and getAppContext throws
 * IllegalAccessError until install has run.
 */
package com.obdavel.xianyidian.data.database;

import android.content.Context;

public class DBManager {

	private static Context mAppContext;
	
	public static void install(Context mContext){
		mAppContext = mContext;
	}

	public static Context getAppContext(){
		if(mAppContext==null){
			throw new IllegalAccessError("You should install DBManager first!");
		}
		return mAppContext;
	}
}
