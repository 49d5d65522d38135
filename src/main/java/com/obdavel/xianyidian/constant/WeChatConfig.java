/*
 * Holds the string settings for the WeChat integration: app id, partner id, API key and secret.
 */
package com.obdavel.xianyidian.constant;

/**
 * Desc: WeChatConfig.
 */
public class WeChatConfig {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_PARTNER_ID = "YOUR_WX_PARTNER_ID";
    public static final String WX_API_KEY = "";
    public static final String WX_SECRET = "";
}
