package com.brilalix.dalvotor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.shyl.wsfj.guopan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "guopan";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.9";
  public static final String splashPic = "";
  public static final String splash_background = "";
}
