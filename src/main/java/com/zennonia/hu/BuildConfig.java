package com.zennonia.hu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zennonia.hu";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIMESTAMP = "20251009";
}
