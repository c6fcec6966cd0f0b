package com.syrelio.driver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "wb.taxi.driver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Q201704AcmeSpecial";
  public static final int VERSION_CODE = 280;
  public static final String VERSION_NAME = "2.8";
  // Fields from product flavor: Q201704AcmeSpecial
  public static final String FLAVOR_project = "Q201704Acme";
  public static final String FLAVOR_type = "special";
  // Fields from build type: release
  public static final String API_PATH = "primary";
}
