package com.renvozo.ipstore;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renvozo.ipstore";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "0.1.0";
  @Deprecated
  public static final String APPLICATION_ID_LEGACY = "com.renvozo.ipstore";
}
