package com.quavalio.recruit;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.hui.recruit.qh360";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app_03_hui_360";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
