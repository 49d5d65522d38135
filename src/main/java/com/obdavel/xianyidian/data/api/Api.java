/*
 * Holds two fixed base URL constants, one for release and one for testing.
 */
package com.obdavel.xianyidian.data.api;

/**
 * desc: API接口
 */
public class Api {

    public static final String RELEASE_BASE_URL = "https://api.example";
    public static final String TEST_BASE_URL = "http://10.1.0.11:9080";  //测试

}
