/*
 * Static helpers that read the app's version name and version code from PackageManager through the
 * YdApplication instance, plus a deprecated device id reader that falls back to the string
 * "000000".
 */
package com.obdavel.xianyidian.data.network.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import com.obdavel.common.lib.util.Logger;
import com.obdavel.xianyidian.presenter.app.YdApplication;

public class AppUtil {


    // 获取版本名称
    public static String getAppVersionName() {
        String versionName = "";
        try {
            // Without an application instance there is no PackageManager to ask, so an empty
            // string is returned instead of throwing.
            if (YdApplication.getApplication() == null) {
                Logger.error("getVersionName", "context is null");
                return "";
            }
            PackageManager pm = YdApplication.getApplication().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(YdApplication.getApplication().getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty versionName is normalised to the empty string.
            if (null == versionName || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            // Any failure in the lookup is logged, and the method returns versionName, which is
            // still the empty string because the failure happened before it was assigned.
            Logger.error("getVersionName", "Exception", e);
        }
        return versionName;
    }

    // 获取版本号
    public static int getAppVersionCode() {

        PackageManager packageManager = YdApplication.getApplication().getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(YdApplication.getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int version = packInfo.versionCode;

        return version;
    }


    @Deprecated
    public static String getDeviceId() {
        // A null TelephonyManager, meaning no telephony service, also yields the "000000"
        // placeholder.
        TelephonyManager tm = (TelephonyManager) YdApplication.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId;
        if (tm != null) {
            // Without READ_PHONE_STATE granted the real id is never read and "000000" is returned
            // at once.
            if (ActivityCompat.checkSelfPermission(YdApplication.getApplication(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "000000";
            }

            deviceId = tm.getDeviceId();
            Logger.log((Object) ("Device id :" + deviceId));
        } else {
            deviceId = "000000";
        }
        // TelephonyManager.getDeviceId can return null, so null is also mapped to "000000" and the
        // result is never null.
        if (deviceId == null) {
            deviceId = "000000";
        }
        return deviceId;
    }
}
