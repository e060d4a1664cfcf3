package com.rh.vivoadsdk;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String LIBRARY_PACKAGE_NAME = "com.rh.vivoadsdk";
    public static final String BUILD_TYPE = "debug";
}
