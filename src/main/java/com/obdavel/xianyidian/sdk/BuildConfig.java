package com.obdavel.xianyidian.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obdavel.xianyidian.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2182;
  public static final String VERSION_NAME = "2.1.8.2";
}
