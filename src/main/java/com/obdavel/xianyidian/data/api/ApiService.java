/*
 * Holds one base URL and the agreement page URL built by appending a path to it.
 */
package com.obdavel.xianyidian.data.api;

public class ApiService {

    public static final String BASE_URL = "https://api-v2.example";
    public static final String AGREEMENT = BASE_URL + "/app/agreement";

}
