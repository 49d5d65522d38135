/*
 * Gathers shared constants: activity request codes, a map load timeout and a page size, keys for
 * cached data and preferences, and intent extra keys. It also holds a customer service number and
 * int values for list item types, edit modes and load types. Each int group is followed by an
 * empty marker annotation that bears its name.
 */
package com.obdavel.xianyidian.constant;

/**
 * 应用基础常量
 */
public final class Constants {

    /*******************************************************Integer Constant*****************************************************/

    //Request Code
    public static final int REQUEST_CODE_6 = 0x06;
    /**
     * The hex literals equal the decimal number in each name, for example 0x0A is 10 and 0x0E is
     * 14. Keep them distinct, because results are matched on these codes.
     */
    public static final int REQUEST_CODE_7 = 0x07;
    public static final int REQUEST_CODE_8 = 0x08;
    public static final int REQUEST_CODE_9 = 0x09;
    public static final int REQUEST_CODE_10 = 0x0A;
    public static final int REQUEST_CODE_11 = 0x0B;
    public static final int REQUEST_CODE_12 = 0x0C;
    public static final int REQUEST_CODE_13 = 0x0D;
    public static final int REQUEST_CODE_14 = 0x0E;

    public static final int MAP_LOAD_TIMEOUT = 5000;

    public static final int PAGE_SIZE = 7;

    /*******************************************************String Constant*****************************************************/

    //Preferences Key
    public static final String CACHE_KEY_STATION_ALL = "K_CACHE_KEY_STATIONALL";
    /**
     * Callers store and read data under these value strings. Changing a value therefore moves the
     * key, and data saved under the old value is no longer found.
     */
    public static final String CACHE_KEY_KEYWORDS = "K_CACHE_KEY_KEYWORDS";
    public static final String CACHE_KEY_BANNER = "K_CACHE_KEY_BANNER";
    public static final String CACHE_KEY_CAR_INFO = "K_CACHE_KEY_CARRINFO";
    public static final String CACHE_KEY_THIRD_TOOLS = "K_CACHE_KEY_THIRD_TOOLS";
    public static final String CACHE_KEY_ROADPLAN_HISTORY = "K_CACHE_KEY_ROADPLAN_HISTORY";
    public static final String CACHE_KEY_POLICY = "K_CACHE_KEY_POLICY";

    public static final String CACHE_KEY_INDUSTRY = "K_CACHE_KEY_INDUSTRY";

    /**
     * The home page activity keys are grouped under one prefix, so any new one should follow the
     * same naming.
     */
    public static final String HOME_PAGE_ACTIVITIES_VERSION = "home_page_activities_version";
    public static final String HOME_PAGE_ACTIVITIES_DATE = "home_page_activities_date";
    public static final String HOME_PAGE_ACTIVITIES_URL = "home_page_activities_url";
    public static final String SPLASH_PAGE_LAST_INFO = "splash_page_last_info";


    public static final String INTENT_KEY = "intent_key";

    public static final String SCREEN_PUBLIC = "screen_public";

    public static final String SCREEN_AUTH = "screen_auth";

    public static final String APP_FIRST_ENTER = "APP_FIRST_ENTER";

    public static final String GUIDE_AVAILABLE = "guide_available";

    public static final String APPCONFIG_KEY = "appconfig_key";

    public static final String UPDATE_VERSION = "UPDATE_VERSION";

    public static final String WELCOME_TYPE = "welcome_type";

    public static final String BROWSER_URL = "browser_url";

    public static final String BROWSER_TITLE = "browser_title";

    public static final String FROM_CHARGE = "FromCharge";

    public static final String IS_WHITE = "is_white";
    public static final String MAX_ENDURANCE = "maxEndurance";

    public static final String HOME_LOCATION = "home_location";

    public static final String ACTION_TOKEN_EXPIRED = "ACTION_TOKEN_EXPIRED";

    public static final String MODIFY_TYPE = "modify_type";
    public static final String POLICY_NEWS = "policy_news";

    public static final String RESULT_QR = "result_qr";


    /**
     * Placeholder number, duplicated in BuildConfig.SERVICE_PHONE.
     */
    public static final String CUSTOMER_SERVICE_PHONE = "000-00000000";


    /*******************************************************Annotation Constant*****************************************************/

    //ItemType
    public static final int ITEM_TYPE_HEADER = 0;

    /**
     * The item types run 0 to 3 with no gaps. They must stay distinct if an adapter switches on
     * them.
     */
    public static final int ITEM_TYPE_CONTENT = 1;

    public static final int ITEM_TYPE_FOOTER = 2;

    public static final int ITEM_TYPE_EMPTY = 3;


    /**
     * Has no members or meta-annotations, so applying it does not restrict which ints are passed.
     * It only marks intent.
     */
    public @interface ItemType {

    }

    //EditMode
    public static final int MODE_DEFAULT = 0;

    /**
     * The edit modes run 0 to 2, and MODE_DEFAULT is 0.
     */
    public static final int MODE_EDIT = 1;

    public static final int MODE_DELETE = 2;


    /**
     * Marker for the MODE_ values, with no checking, like ItemType.
     */
    public @interface EditMode {

    }

    //LoadType
    public static final int LOAD_TYPE_REFRESH = 1;

    /**
     * The load types start at 1, not 0, so 0 matches none of them.
     */
    public static final int LOAD_TYPE_MORE = 2;

    public static final int LOAD_TYPE_RETRY = 3;

    public static final int LOAD_TYPE_ERROR = 4;

    public static final int LOAD_TYPE_EMPTY = 5;

    /**
     * Marker for the LOAD_TYPE_ values, with no checking.
     */
    public @interface LoadType {
    }
}
