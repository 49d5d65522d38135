/*
 * Holds the network settings shared by HttpClient and its callers: server addresses built from
 * BASE_URL, timeout, retry and cache values, and the user agent. All fields are computed once when
 * the class loads, so the backend property must be set before first use.
 */
package com.obdavel.xianyidian.data.network.base;

import android.os.Build;

import com.obdavel.xianyidian.data.network.utils.DeviceUtil;

/**
 * <h5>UseFor:</h5>Http设置
 */
public class HttpSetting {

    /**
     * Relative request paths are appended to this value, so it must not end with "/". The system
     * property xianyidian.backend.url points it at the backend replacement (stubs/).
     */
    public static final String BASE_URL = System.getProperty("xianyidian.backend.url", "https://backend.example");
    public static final String ABOUT_US = BASE_URL + "/app/aboutus";
    public static final String USER_AGREEMENT = BASE_URL + "/app/agreement";
    /**
     * A fixed address that does not follow BASE_URL; both clients send it as the Referer header.
     */
    public static final String REFER_URL = "http://backend.example"; //referer头字段
    public static final String BUILD_PROGRESS = BASE_URL + "/discover/buildprocess";
    public static final String SELECT_CAR = "http://cars.example/ddb/xuanche.html";//选车的逻辑
    public static final String TEST_BASE_URL = "http://10.1.0.11:9080";

    public static final int ON_CACHE = 1;
    public static final int ONLY_CACHE = 2;
    public static final int NET_TEHN_CACHE = 3;
    public static final int CACHE_TEHN_NET = 4;
    public static final int WRITE_CACHE = 10;
    public static final int ON_WRITE_CACHE = 20;

    /**
     * Milliseconds; both clients receive it as their timeout.
     */
    public static final int TIME_OUT_SPAN = 25000;

    public static final String USE_HEIP_URL = BASE_URL + "/app/receipt";

    public static final String CAR_PORT_INTRODUCTION = BASE_URL + "/app/lockdesc";


    /**
     * Fixed, so it keeps pointing at this host even when the backend property is set.
     */
    public static final String NOTIFY_URL = "https://backend.example/card/zfbcallback";
    /**
     * Android Client Application server agent
     */
    public static final String AGENT = "yilaidian/android/" +
            "2.1.8.2" + "(" +
            Build.MANUFACTURER + ';' +
            Build.MODEL + ';' +
            "os" + Build.VERSION.RELEASE + ';' +
            DeviceUtil.getCpuType() + ';' +
            "2.1.8.2" +
            ")".replaceAll(" ", "");
    public static String getCarDataUrl(String uin) {
        return BASE_URL + "/platform/cardata?phone=" + uin;
    }

    public static String getPileDataUrl(String uin) {
        return BASE_URL + "/platform/piledata?phone=" + uin;
    }


    /**
     * Passed to RetryHandler together with the 500 ms sleep below.
     */
    public static final int DEFAULT_MAX_RETRIES = 0;
    public static final int DEFAULT_RETRY_SLEEP_TIME_MILLIS = 500;
    /**
     * Built with an empty phone, so the string ends in "phone=" and a number can be appended. It
     * must stay below BASE_URL, which is not a compile-time constant and would still be null if
     * read earlier.
     */
    public static final String G_CARDATA_URL = getCarDataUrl("");
    public static final String G_PILEDATA_URL = getPileDataUrl("");



    /**
     * 1000 * 60 * 30 = 1,800,000, thirty minutes when read as milliseconds.
     */
    public static final int DEFAULT_CACHE_TIME = 1000 * 60 * 30;

    /**
     * The id is appended as given, without URL encoding.
     */
    public static final String getStationSharedUrl(String station_id) {
        return BASE_URL+"/station/detailshare?id="+station_id;
    }

}
