package com.kc.openset.advertisers.bigo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.kc.openset.advertisers.bigo";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String ADVERTISERS_ADAPTER_VERSION = "5.3.0.2";
}
