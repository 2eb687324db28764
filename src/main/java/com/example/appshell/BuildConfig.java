package com.example.appshell;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.appshell";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tencent";
  public static final int VERSION_CODE = 496;
  public static final String VERSION_NAME = "4.9.6";
  // Field from build type: release
  public static final boolean LOG_DEBUG = false;
  // Field from build type: release
  public static final String LOG_TAG = "AppShell";
}
