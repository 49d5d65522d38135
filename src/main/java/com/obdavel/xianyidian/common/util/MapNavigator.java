/*
 * Detects installed third-party map apps and hands them a driving destination through URI intents.
 * Baidu BD-09 coordinates are converted to GCJ-02 for Amap and Tencent Maps, and passed unchanged
 * to Baidu Maps. Each navigate method builds its URI first and starts it only when the matching
 * app is installed.
 */
package com.obdavel.xianyidian.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.obdavel.xianyidian.presenter.app.YdApplication;

public class MapNavigator {
	
	private static double X_PI = 52.35987755982988;

	/**
	 * 百度手机地图是否安装
	 */
	public static boolean isBaiduMapInstalled() {
	    return isAppInstalled("com.baidu.BaiduMap");
	}
	
	/**
	 * 高德地图是否安装
	 */
	public static boolean isAmapInstalled() {
	    return isAppInstalled("com.autonavi.minimap");
	}
	
	/**
	 * 腾讯地图是否安装
	 */
	public static boolean isTencentMapInstalled() {
	    return isAppInstalled("com.tencent.map");
	}
	
	/**
	 * 调用高德地图app路径规划
	 */
	public static void navigateWithAmap(Context context, double eLatitude, double eLongitude) {
		// The converted array holds latitude at index 0 and longitude at index 1, the order the
		// lat and lon parameters take below.
		double[] eLocation = convertBd09ToGcj02(eLatitude, eLongitude);
		if (eLocation == null || eLocation.length != 2)
			return;
		
		Intent intent = new Intent();
		intent.setData(Uri.parse(
				"androidamap://navi?" +
				"sourceApplication=appname" + 
				"&lat=" + eLocation[0] + 
				"&lon=" + eLocation[1] + 
				"&dev=0" + 
				"&style=0"
		));
		
		// The intent is only started when Amap is installed, so nothing happens if it is missing.
		if (isAmapInstalled()) {
			context.startActivity(intent);
		}
	}

	/**
	 * 调用百度地图app路径规划
	 */
	public static void navigateWithBaiduMap(Context context, double eLatitude, double eLongitude, String eLocation) {
		Intent intent = new Intent();
		// Baidu Maps gets the raw BD-09 coordinates, with the destination name appended after the
		// '|'. The origin is given as the literal text 我的位置 rather than as coordinates.
		intent.setData(Uri.parse(
				"baidumap://map/direction?" +
				"origin=我的位置" +
				"&destination=latlng:" +
				eLatitude + "," +
				eLongitude +
				"| name:" + eLocation +
				"&mode=driving"
		));
		if (isBaiduMapInstalled()) {
			context.startActivity(intent);
		}
	}
	
	/**
	 * 调用腾讯地图app路径规划
	 */
	public static void navigateWithQqMap(Context context, double eLatitude, double eLongitude, String eLocation) {
		double[] location = convertBd09ToGcj02(eLatitude, eLongitude);
		if (location == null || location.length != 2)
			return;
		
		Intent intent = new Intent();
		// tocoord takes latitude then longitude from the converted array, and the referer is the
		// package name of the passed context.
		intent.setData(Uri.parse(
				"qqmap://map/routeplan?" +
				"type=drive" + 
				"&to=" + eLocation +
				"&tocoord=" + location[0] + "," + location[1] + 
				"&policy=1" + 
				"&referer=" + context.getPackageName()
		));
		if (isTencentMapInstalled()) {
			context.startActivity(intent);
		}
	}
	
	/**
	 * 判断是否安装目标应用
	 * 
	 * @param packageName 目标应用安装后的包名
	 * @return 是否已安装目标应用
	 */
	public static boolean isAppInstalled(String packageName) {
		// Asks the PackageManager, as another app's data directory can't be seen.
		try {
			YdApplication.getApplication().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	/**
	 * 将百度坐标系转换为高德坐标系
	 */
	public static double[] convertBd09ToGcj02(double bd_lat, double bd_lon) {
		double[] gcj02 = new double[2];
		
		// Removes fixed offsets, turns the point into a radius z and an angle theta, and nudges
		// each by a small sine or cosine term. It then maps back, with sin giving latitude at
		// index 0 and cos giving longitude at index 1.
		double x = bd_lon - 0.0065;
		double y = bd_lat - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
		gcj02[0] = z * Math.sin(theta);
		gcj02[1] = z * Math.cos(theta);
		
		return gcj02;
	}
	
}
