package com.renvozo.moduleopensource;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.renvozo.moduleopensource";
  @Deprecated
  public static final String APPLICATION_ID = "com.renvozo.moduleopensource";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
