/*
 * Persists app settings in the private SharedPreferences file "yidian" through one lazily created
 * instance. Getters read the shared preferences object directly. Setters write through a static
 * editor that getInstance replaces on each call, and they commit with apply(), so a write is
 * visible in memory at once and reaches disk in the background. Structured values are stored as
 * strings: model objects as JSON through JsonHelper, and the driving policy as its enum constant
 * name. An absent value is stored as an empty string, which the matching getter turns back into
 * null or a fresh object.
 */
package com.obdavel.xianyidian.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.obdavel.xianyidian.model.params.RoadPlanLocationEntity;
import com.obdavel.xianyidian.data.network.utils.AppUtil;
import com.obdavel.xianyidian.model.params.ScreenHistoryModel;
import com.obdavel.xianyidian.presenter.app.YdApplication;
import com.obdavel.xianyidian.sdk.util.JsonHelper;

public class AppPreferences {
	
	public static final String KEY_APPCONFIG = "appconfig_key";// app配置

	public static final String KEY_HOME_PAGE_ACTIVITIES_URL = "home_page_activities_url";// 主页活动图片网络地址
	public static final String KEY_HOME_PAGE_ACTIVITIES_DATE = "home_page_activities_date";// 主页活动图片更新日期
	public static final String KEY_HOME_PAGE_ACTIVITIES_VERSION = "home_page_activities_version";// 主页活动最新版本

	public static final String KEY_SPLASH_PAGE_LAST_INFO = "splash_page_last_info";// 最后启动页信息
	public static final String KEY_GUIDE_AVAILABLE = "guide_available";// 引导页面是否可用
	
	private static AppPreferences instance;
	private static SharedPreferences preferences;
	private static SharedPreferences.Editor editor;
	
	private AppPreferences() {
		// Reads YdApplication.getApplication(), so the first getInstance call has to come after
		// the application object exists.
		preferences = YdApplication.getApplication().getSharedPreferences(
				"yidian",
				Context.MODE_PRIVATE);
	}
	
	public static AppPreferences getInstance() {
		if (instance == null) {
			instance = new AppPreferences();
		}
		// A new editor is taken on every call, even when the instance already exists; the setters
		// use whichever editor the latest call left in the static field.
		editor = preferences.edit();
		
		return instance;
	}
	
	public void saveInt(String key, int value) {
		editor.putInt(key, value).apply();
	}
	
	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}
	public void saveLong(String key, long value) {
		editor.putLong(key, value).apply();
	}
	
	public long getLong(String key, long defValue) {
		return preferences.getLong(key, defValue);
	}
	
	public void saveString(String key, String value) {
		editor.putString(key, value).apply();
	}
	
	public String getString(String key, String value) {
		return preferences.getString(key, value);
	}	

	public void setRidersStateNew(boolean isNew) {
		editor.putBoolean("riders_state_new", isNew).apply();
	}
	public boolean isRidersStateNew() {
		return preferences.getBoolean("riders_state_new", false);
	}	
	public void setWhite(boolean isWhite) {
		editor.putBoolean("is_white", isWhite).apply();
	}
	public boolean isWhite(){
		return preferences.getBoolean("is_white", false);
	}
	public void setCityVal(String cityVal){
		editor.putString("city_val", cityVal).apply();
	}
	public String getCityVal(){
		return preferences.getString("city_val", "");
	}
	public void setLocationCity(String citycode){
		editor.putString("location_city", citycode).apply();
	}
	public String getLocationCity(){
		return preferences.getString("location_city", "");
	}
	public void setReset(boolean isReset) {
		editor.putBoolean("isReset", isReset).apply();
	}
	public boolean isReset() {
		return preferences.getBoolean("isReset", false);
	}
	public void setMapTrafficOpen(boolean flag) {
		editor.putBoolean("map_traffic_open", flag).apply();
	}
	public boolean isMapTrafficOpen() {
		return preferences.getBoolean("map_traffic_open", false);
	}

	public void saveFilterInfo(ScreenHistoryModel model){
		if(model != null){
			String json = JsonHelper.getInstance().toJson(model);
			editor.putString("filter_info",json).apply();
		}
	}
	//读取筛选条件，优惠选项不保留
	public ScreenHistoryModel getFilterInfo(){
		String json = preferences.getString("filter_info","");
		ScreenHistoryModel model;
		// With nothing stored, a fresh default model is returned, so the result is never null on
		// that path, and its discount flag keeps whatever default the model class gives it.
		if(TextUtils.isEmpty(json)){
			model = new ScreenHistoryModel();
		}else {
			model = (ScreenHistoryModel) JsonHelper.getInstance().fromJson(json, ScreenHistoryModel.class);
			model.discount = false;
		}
		return model;
	}

	//家位置
	public void setHomeLocation(RoadPlanLocationEntity model) {
		// A null model is written as the empty string, which getHomeLocation reads back as null,
		// so passing null clears the saved home location.
		String json = "";
		if (model != null) {
			json = JsonHelper.getInstance().toJson(model);
		}
		editor.putString("home_location", json).apply();
	}

	public RoadPlanLocationEntity getHomeLocation(){
		String json = preferences.getString("home_location", "");
		return TextUtils.isEmpty(json) ? null : (RoadPlanLocationEntity)JsonHelper.getInstance().fromJson(json, RoadPlanLocationEntity.class);
	}

	//公司位置
	public void setCompanyLocation(RoadPlanLocationEntity model) {
		// Same empty-string rule as setHomeLocation: passing null clears the saved company
		// location.
		String json = "";
		if (model != null) {
			json = JsonHelper.getInstance().toJson(model);
		}
		editor.putString("company_location", json).apply();
	}

	public RoadPlanLocationEntity getCompanyLocation(){
		String json = preferences.getString("company_location", "");
		return TextUtils.isEmpty(json) ? null : (RoadPlanLocationEntity)JsonHelper.getInstance().fromJson(json, RoadPlanLocationEntity.class);
	}

	public void setDefaultDrivingPolicy(DrivingRoutePlanOption.DrivingPolicy mDrivingPolicy){
		String policy = "";
		if (mDrivingPolicy != null ){
			policy = mDrivingPolicy.name();
		}
		editor.putString("DefaultDrivingPolicy", policy).apply(); 
	}
	
	public DrivingRoutePlanOption.DrivingPolicy getDefaultDrivingPolicy(){
		String policy = preferences.getString("DefaultDrivingPolicy", "");
		// Stores the constant's name() and maps it back with valueOf; a stored name that matches
		// no constant makes valueOf throw IllegalArgumentException.
		return TextUtils.isEmpty(policy) ? null : DrivingRoutePlanOption.DrivingPolicy.valueOf(policy);
	}

	//用于行程使用 -- 最大续航距离
	public void setMaxEndurance(int maxEndurance){
		editor.putInt("maxEndurance",maxEndurance).apply();
	}
	public int getMaxEndurance(){
		return preferences.getInt("maxEndurance",0);
	}

	/**
	 * 记录和获取充电站总数目刷新的时间
	 * @param time
     */
	public void setChinaSitesRefreshTime(long time){
		editor.putLong("ChinaSitesRefreshTime",time).apply();
	}
	public long getChinaSitesRefreshTime(){
		return preferences.getLong("ChinaSitesRefreshTime",0L);
	}

	/**
	 * 记录押金弹窗出来的版本号 -- 每个版本出来一次
	 * @param code 版本号
     */
	public void setDepositDialogShow(String code){
		editor.putString("depositDialogShow",code).apply();
	}
	public boolean shouldShowDepositDialog(){
		String code = preferences.getString("depositDialogShow","");
		// Stays true until setDepositDialogShow is given the current version name, so a value
		// stored under an older version name gives true again after an update.
		return !code.equals(AppUtil.getAppVersionName());
	}

	/**
	 * 记录欢迎界面出现的时间 -- 一天弹出一次
	 * @param time
     */
	public void setWelcomeAnimTime(long time){
		editor.putLong("welcomeAnimShow",time).apply();
	}
	public boolean isWelcomeAnimDue(){
		long lastTime = preferences.getLong("welcomeAnimShow",0);
		// 60*60*24*1000 is 86,400,000 ms, one day, and fits in an int. With nothing stored,
		// lastTime is 0, so the check is true. If the time recorded was t and now is exactly t +
		// 86,400,000, the result is still false, because the test is strictly greater.
		return System.currentTimeMillis() - lastTime > 60*60*24*1000;
	}


	/**
	 * 获取充电桩版本号
	 * @return station_version
     */
	public int getStationVersion(){
		// Reads the int under station_version, giving 0 when the key is absent.
		return preferences.getInt("station_version",0);
	}
	
}
