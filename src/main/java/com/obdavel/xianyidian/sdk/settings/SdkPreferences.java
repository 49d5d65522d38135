/*
 * Wraps the SharedPreferences file "AppGlobalSetting" as a lazily created singleton opened through
 * SdkContext, so SdkContext.install must run first. Each write uses its own editor and commits
 * synchronously. Each read supplies a default for missing keys. The token and the push hint state
 * are also kept in static fields, so reads after a save skip the preferences lookup. Contact
 * values are stored per user under keys built from the user id, "__" and a suffix.
 */
package com.obdavel.xianyidian.sdk.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obdavel.xianyidian.sdk.BuildConfig;
import com.obdavel.xianyidian.sdk.SdkContext;

/**
 * 通过SharePreferences保存的设置
 */
public class SdkPreferences {

    public static final String XG_TOKEN_KEY = "xg_token";
    public static final String PUSH_HINT_STATE_KEY = "APP_PUSH_HINT_STATE";
    private static final String PREF_NAME = "AppGlobalSetting";
    private static final String CONTACTS_MD5_SUFFIX = "ContactsMd5Sum";
    private static final String CONTACTS_SAVE_KEY_SUFFIX = "ContactsSaveKey";
    public static int versionCode = BuildConfig.VERSION_CODE;
    public static String versionName = BuildConfig.VERSION_NAME;
    public static String fullVersion = versionName + "." + versionCode;
    public static String LOGIN_PHONE_NUM_KEY = "LOGIN_PHONE_NUM";
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile SdkPreferences instance = null;
    private static boolean overrideVersion = false;
    /**
     * null until the first read or write, after which it mirrors the stored value.
     */
    private static Boolean pushHintState;
    private static int cachedAppState = -1;
    private static int cachedLoginState = -1;
    /**
     * An empty string means no token is cached, and getToken then reads the preferences.
     */
    public static String cachedToken = "";        // 用于缓存最新获取的token
    private SharedPreferences prefs;


    private SdkPreferences() {
        this.prefs = SdkContext.get().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The store is opened through SdkContext, so SdkContext.install must have been called before
     * the first call.
     */
    public static SdkPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkPreferences.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (instance == null) {
                    instance = new SdkPreferences();
                }
            }
        }
        return instance;
    }

    public static String getVersion() {
        // The fixed string replaces fullVersion only while overrideVersion is true, and it starts
        // false.
        return overrideVersion ? "2.9.0.65" : fullVersion;
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // commit writes to disk on the calling thread and blocks until done; its success flag is
        // ignored.
        editor.commit();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        // A missing key yields "" rather than null.
        return prefs.getString(key, "");
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }


    /**
     * 保存时间戳
     */
    public void saveTimestamp(String key, long value) {
        putLong(key, value);
    }

    /**
     * 读取long值，默认0
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public void saveInt(String key, int value) {
        putInt(key, value);
    }

    /**
     * 获取保存的token
     */
    public String getToken() {
        // A non-empty cached token wins; after a restart the cache is empty, so the stored token
        // is used, or "" if none was saved. This read does not fill the cache.
        return !TextUtils.isEmpty(cachedToken) ? cachedToken : prefs.getString(XG_TOKEN_KEY, "");
    }

    /**
     * 保存token
     */
    public void saveToken(String token) {
        // The cache is set before the write, so getToken returns the new token even if commit
        // fails. Saving "" or null empties the cache and sends reads back to the preferences.
        cachedToken = token;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(XG_TOKEN_KEY, token);
        editor.commit();
    }

    /**
     * 获取显示推送提示框状态
     */
    public boolean isPushHintEnabled() {
        if (pushHintState != null) {
            return pushHintState;
        }
        // Defaults to true when nothing was saved, and is cached so later calls skip the
        // preferences.
        pushHintState = prefs.getBoolean(PUSH_HINT_STATE_KEY, true);
        return pushHintState;
    }

    /**
     * 设置是否显示推送提示框
     */
    public void setPushHintEnabled(boolean show) {
        // The cache is updated along with the stored value so that isPushHintEnabled never returns
        // an outdated flag.
        pushHintState = Boolean.valueOf(show);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PUSH_HINT_STATE_KEY, show);
        editor.commit();
    }

    /**
     * 获取通讯录hash值
     *
     * @param userId 用户ID
     * @return 通讯录hash值
     */
    public String getContactsMd5(String userId) {
        // For user id "42" the key is "42__ContactsMd5Sum"; a missing entry yields "".
        return prefs.getString(userId + "__" + CONTACTS_MD5_SUFFIX, "");
    }

    /**
     * 保存通讯录hash值
     *
     * @param userId           用户ID
     * @param contactsMd5Value 通讯录hash值
     */
    public void saveContactsMd5(String userId, String contactsMd5Value) {
        putString(userId + "__" + CONTACTS_MD5_SUFFIX, contactsMd5Value);
    }

    /**
     * 获取联系人保存key
     *
     * @param userId 用户ID
     * @return 联系人保存key
     */
    public String getContactsSaveKey(String userId) {
        // For user id "42" the key is "42__ContactsSaveKey"; a missing entry yields "".
        return prefs.getString(userId + "__" + CONTACTS_SAVE_KEY_SUFFIX, "");
    }

    /**
     * 保存联系人保存key
     *
     * @param userId              用户ID
     * @param contactsSaveKeyVale 联系人保存key
     */
    public void saveContactsSaveKey(String userId, String contactsSaveKeyVale) {
        putString(userId + "__" + CONTACTS_SAVE_KEY_SUFFIX, contactsSaveKeyVale);
    }

}
