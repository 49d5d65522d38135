/*
 * Reports whether the active network is connected, using the application context from
 * YdApplication.
 */
package com.obdavel.xianyidian.data.network.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obdavel.xianyidian.presenter.app.YdApplication;

public class NetUtil {

	public static boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) YdApplication.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service and no active network both count as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
