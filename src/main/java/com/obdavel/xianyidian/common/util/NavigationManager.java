/*
 * Lets the user pick a map app for driving to a charging station and records the choice as an
 * analytics event. showNavigationChooser checks which of Amap and Tencent Maps are installed and
 * shows one of four action sheets. Each sheet offers the installed apps plus a default entry that
 * opens BaiduNaviInitActivity inside the app. The singleton keeps the last cached location as the
 * start point, refreshed from MemoryDataStore before each in-app route. Destinations arrive as
 * bd09ll coordinates.
 */
package com.obdavel.xianyidian.common.util;

import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.obdavel.xianyidian.common.widget.dialog.ActionSheetDialog;
import com.obdavel.xianyidian.common.widget.dialog.IndexedResultCallback;
import com.obdavel.xianyidian.data.datasource.MemoryDataStore;
import com.obdavel.xianyidian.module.pilemap.navigation.BaiduNaviInitActivity;

import java.util.HashMap;

public class NavigationManager {
	
	private static NavigationManager instance;
	
	/**
	 * Start point in bd09ll; it stays at 0.0, 0.0 until MemoryDataStore has provided a location at
	 * least once.
	 */
	private double latitude, longitude;
	
	private NavigationManager() {
		// The start point is read at construction and read again before each in-app navigation.
		loadLastLocation();
	}
	
	public static NavigationManager getInstance() {
		if (instance == null)
			instance = new NavigationManager();
		
		return instance;
	}
	
	private void loadLastLocation() {
		BDLocation dbLocation = MemoryDataStore.getInstance().getDbLocation();
		// A null location leaves the previous start point in place rather than clearing it.
		if (dbLocation != null) {
			latitude = dbLocation.getLatitude();
			longitude = dbLocation.getLongitude();
		}
	}

	/**
	 * 选择地图进行导航
	 * @param eLatitude 目的地百度纬度
	 * @param eLongitude 目的地百度经度
	 */
	public void showNavigationChooser(final Context context, final double eLatitude, final double eLongitude, final String eLocation,
									  final String station_id, final String station_name,final int type) {
		// Each condition queries the PackageManager again through MapNavigator; the four branches
		// cover every combination of the two apps being present or absent.
		if (!MapNavigator.isAmapInstalled() && !MapNavigator.isTencentMapInstalled())	{//其它两个都没有安装
			showBaiduNavDialog(context, eLatitude, eLongitude, eLocation,station_id,station_name,type);
		} else if(MapNavigator.isAmapInstalled() && !MapNavigator.isTencentMapInstalled()){//高德安装了
			showAmapNavDialog(context, eLatitude, eLongitude, eLocation,station_id,station_name,type);
		} else if(!MapNavigator.isAmapInstalled() && MapNavigator.isTencentMapInstalled()){//腾讯安装了
			showTencentNavDialog(context, eLatitude, eLongitude, eLocation,station_id,station_name,type);
		}else {//都安装了
			showAllNavDialog(context, eLatitude, eLongitude, eLocation,station_id,station_name,type);
		}
	}

    /**
     * 高德和腾讯地图都没有安装
     */
	private void showBaiduNavDialog(final Context context, final double eLatitude, final double eLongitude, final String eLocation,
									final String station_id,final String station_name,final  int type) {
		new ActionSheetDialog("请选择地图",
				null,
				"取消",
				new String[]{"默认导航"},
				null,
				context,
				ActionSheetDialog.DialogStyle.ActionSheet,
				new IndexedResultCallback() {
					@Override
					public void onIndexedResult(Object obj, int index) {
						// The event is logged before the index is checked, so it is recorded for
						// any index the dialog reports; only index 0 starts in-app navigation.
						recordNavigationEvent(context,station_id,station_name,type,"百度地图");
						if (index == 0){
							startInAppNavigation(context, eLatitude, eLongitude, eLocation);
						}
					}
				}).show();
	}

	/**
	 * 高德地图app已安装
	 */
	private void showAmapNavDialog(final Context context, final double eLatitude, final double eLongitude, final String eLocation,
								   final String station_id,final String station_name,final int type) {
		new ActionSheetDialog("请选择地图",
				null,
				"取消",
				new String[]{"高德地图","默认导航"},
				null,
				context,
				ActionSheetDialog.DialogStyle.ActionSheet,
				new IndexedResultCallback() {
					@Override
					public void onIndexedResult(Object obj, int index) {
						// Indexes follow the item array order: 0 launches Amap and 1 opens the
						// in-app navigator, which is logged as 百度地图.
						switch (index){
							case 0:
								recordNavigationEvent(context,station_id,station_name,type,"高德地图");
								MapNavigator.navigateWithAmap(context, eLatitude, eLongitude);
								break;
							case 1:
								recordNavigationEvent(context,station_id,station_name,type,"百度地图");
                                startInAppNavigation(context, eLatitude, eLongitude, eLocation);
								break;
						}
					}
				}).show();
	}

	/**
	 * 腾讯地图app已安装
	 */
	private void showTencentNavDialog(final Context context, final double eLatitude, final double eLongitude, final String eLocation,
									  final String station_id,final String station_name,final int type) {
		new ActionSheetDialog("请选择地图",
				null,
				"取消",
				new String[]{"腾讯地图","默认导航"},
				null,
				context,
				ActionSheetDialog.DialogStyle.ActionSheet,
				new IndexedResultCallback() {
					@Override
					public void onIndexedResult(Object obj, int index) {
						switch (index){
							case 0:
								// Here the app is launched before the event is recorded, so if
								// navigateWithQqMap throws, no event is logged for this choice.
								MapNavigator.navigateWithQqMap(context, eLatitude, eLongitude, eLocation);
								recordNavigationEvent(context,station_id,station_name,type,"腾讯地图");
								break;
							case 1:
								recordNavigationEvent(context,station_id,station_name,type,"百度地图");
								startInAppNavigation(context, eLatitude, eLongitude, eLocation);
								break;
						}
					}
				}).show();
	}

	/**
	 * 高德和腾讯地图都已安装
	 */
	private void showAllNavDialog(final Context context, final double eLatitude, final double eLongitude, final String eLocation,
								  final String station_id,final String station_name,final  int type) {
	    new ActionSheetDialog("请选择地图",
    			null,
    			"取消",
    			new String[]{"高德地图","腾讯地图","默认导航"},
    			null,
    			context,
    			ActionSheetDialog.DialogStyle.ActionSheet,
    			new IndexedResultCallback() {
	    			@Override
	    			public void onIndexedResult(Object obj, int index) {
	    				// With both apps present, the default in-app entry moves to index 2.
	    				switch (index) {
	    					case 0:
							    recordNavigationEvent(context,station_id,station_name,type,"高德地图");
                                MapNavigator.navigateWithAmap(context, eLatitude, eLongitude);
								break;
	    					case 1:
								recordNavigationEvent(context,station_id,station_name,type,"腾讯地图");
	    						MapNavigator.navigateWithQqMap(context, eLatitude, eLongitude, eLocation);
	    						break;
	    					case 2:
								recordNavigationEvent(context,station_id,station_name,type,"百度地图");
								startInAppNavigation(context, eLatitude, eLongitude, eLocation);
	    						break;
	    				}
	    			}
				}).show();
	}

	/**
	 * 记录所选导航地图的统计事件
	 * @param navType 所选地图名称
     */
	private void recordNavigationEvent(Context context,String station_id,String station_name,int type,String navType){
		HashMap<String, String> navigation_map_value = new HashMap<String, String>();
		// Type 1 is a public station and 2 a private one, each with its own event name and key
		// names; any other type sends nothing. Each event goes both to Umeng's MobclickAgent with
		// value 0 and to EventTracker with the same map.
		switch (type){
			case 1: //公共桩
				navigation_map_value.put("station_id",station_id);
				navigation_map_value.put("station_name",station_name);
				navigation_map_value.put("nav_type",navType);
				com.umeng.analytics.MobclickAgent.onEventValue(context,"navigation", navigation_map_value, 0);
				com.obdavel.xianyidian.common.util.EventTracker.onEvent(context,"navigation", navigation_map_value);
				break;
			case 2: //私桩
				navigation_map_value.put("pri_id",station_id);
				navigation_map_value.put("name",station_name);
				navigation_map_value.put("nav_type",navType);
				com.umeng.analytics.MobclickAgent.onEventValue(context,"private_navigation", navigation_map_value, 0);
				com.obdavel.xianyidian.common.util.EventTracker.onEvent(context,"private_navigation", navigation_map_value);
				break;
		}
	}

    /**
     * 应用内启动百度导航
     */
    private void startInAppNavigation(Context context, double eLatitude, double eLongitude, String eLocation) {
        // Refreshes the start point so a location cached after this singleton was built is used.
        loadLastLocation();
        BDLocation sDBLocation = new BDLocation();
        sDBLocation.setLatitude(latitude);
        sDBLocation.setLongitude(longitude);
        // Both the start and end points are converted from bd09ll to GCJ-02 before they are handed
        // to BaiduNaviInitActivity.
        sDBLocation = LocationClient.getBDLocationInCoorType(sDBLocation, "bd09ll2gcj");

        BDLocation eDBLocation = new BDLocation();
        eDBLocation.setLatitude(eLatitude);
        eDBLocation.setLongitude(eLongitude);
        eDBLocation = LocationClient.getBDLocationInCoorType(eDBLocation, "bd09ll2gcj");

        Intent intent = new Intent(context, BaiduNaviInitActivity.class);
        // The start goes over as the whole converted BDLocation and the end as two doubles, under
        // the keys sLocation, eLatitude and eLongitude.
        intent.putExtra("sLocation", sDBLocation);
        intent.putExtra("eLatitude", eDBLocation.getLatitude());
        intent.putExtra("eLongitude", eDBLocation.getLongitude());
        context.startActivity(intent);
    }
	
}
