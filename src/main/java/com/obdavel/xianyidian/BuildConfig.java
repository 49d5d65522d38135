package com.obdavel.xianyidian;

/**
 * Build-time values; DEBUG false and BUILD_TYPE release mark this as a release configuration.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obdavel.xianyidian";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 2182;
  public static final String VERSION_NAME = "2.1.8.2";
  /**
   * Same placeholder value as Constants.CUSTOMER_SERVICE_PHONE; keep the two aligned.
   */
  public static final String SERVICE_PHONE = "000-00000000";
  public static final boolean ENABLE_LOG = false;
  public static final boolean ENABLE_ANALYTICS = false;
}
