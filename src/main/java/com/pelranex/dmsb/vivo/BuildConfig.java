package com.pelranex.dmsb.vivo;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.pelranex.dmsb.vivo";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "vivo";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "5";
    public static final String CHANNEL = "Vivo";
}
