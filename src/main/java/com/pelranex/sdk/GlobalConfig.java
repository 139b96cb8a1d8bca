/*
 * Shared static settings: fixed constants for event dispatch, the saved-data key and the
 * permissions checked before video ads, plus strings that SdkManager.initialize fills in.
 */
package com.pelranex.sdk;

import android.Manifest;

public class GlobalConfig
{
    public static final String GameObjectName = "YSSDK" + ".event.dispatchEvent";
    public static final String DataSaveKey = "SdkPlugin";
    public static final String[] NeedPermission =
            {
                    Manifest.permission.READ_PHONE_STATE
            };
    /**
     * Empty until initialize runs; it is stored lower-cased there, so any code comparing channel
     * names sees lower case.
     */
    public static String CHANNEL = "";
    public static String APP_ID = "";
    public static String APP_KEY = "";
    public static String APP_SECRET = "";
    public static String APP_NAME = "";
    public static String MEDIA_ID = "";

    public static String POLICY_URL = "";
}
