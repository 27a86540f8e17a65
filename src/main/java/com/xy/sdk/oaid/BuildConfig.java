package com.xy.sdk.oaid;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.xy.sdk.oaid";
  public static final String BUILD_TYPE = "debug";
}
