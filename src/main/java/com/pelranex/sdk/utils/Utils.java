/*
 * Provides static helpers shared by the SDK. SendMessage builds a JavaScript call that names
 * GlobalConfig.GameObjectName and evaluates it on the Cocos GL thread; this is the only path from
 * Java events to the game script. The other helpers read device data (IMEI, last known location,
 * screen size) and check runtime permissions. Almost all of them go through
 * GameActivity.currentActivity, so they need an activity to have been created.
 */
package com.pelranex.sdk.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.pelranex.sdk.GlobalConfig;
import com.pelranex.sdk.start.GameActivity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Utils {

    private static final String TAG = Utils.class.getSimpleName();

    public static void SendMessage(String eventType) {
        // With eventType "Login" the script is <GameObjectName>("Android_Login"); the event name
        // is inserted without escaping.
        final String script = String.format("%s(\"%s\")",
                GlobalConfig.GameObjectName,
                "Android_" + eventType);

        LoggerUtil.info("AndroidToCocos", script);

        // The JS engine runs on the GL thread, so the script is posted there and this method
        // returns before it runs.
        getCurrentActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void SendMessage(String eventType, String param1) {
        // Parameters are escaped so that a value like a"b becomes a\"b and the literal stays
        // closed; a null parameter is formatted as the text null inside the quotes.
        final String script = String.format("%s(\"%s\", \"%s\")",
                GlobalConfig.GameObjectName,
                "Android_" + eventType,
                escapeJs(param1));

        LoggerUtil.info("AndroidToCocos", script);

        getCurrentActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void SendMessage(String eventType, String param1, String param2) {
        final String script = String.format("%s(\"%s\", \"%s\", \"%s\")",
                GlobalConfig.GameObjectName,
                "Android_" + eventType,
                escapeJs(param1),
                escapeJs(param2));

        LoggerUtil.info("AndroidToCocos", script);

        getCurrentActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    // Escapes a value for use inside a double-quoted JS string literal.
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first; if quotes were escaped first, their added backslash would
        // be doubled too, turning " into \\" and ending the literal early.
        return value.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    public static String capitalizeFirstLetter(String word) {
        if (word == null || word.isEmpty()) {
            return word;
        }
        // "hELLO" becomes "Hello"; case is converted with the default locale.
        return word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
    }

    public static GameActivity getCurrentActivity() {
        return GameActivity.currentActivity;
    }

    public static Context getCurrentContext() {
        // Returns the application context, which outlives the activity; throws
        // NullPointerException before any GameActivity has been created.
        return GameActivity.currentActivity.getApplicationContext();
    }

    /**
     * Returns an empty string in every failure case: permission missing, no TelephonyManager, any
     * exception, or a null result. On Android O and later it reads slot 0, then slot 1; on earlier
     * versions it uses getDeviceId.
     */
    public static String getImei(Context context) {
        if (!isCanUsePhoneState()) {
            LoggerUtil.info(TAG, "getIMEI failed not have permission-READ_PHONE_STATE");
            return "";
        }

        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager == null) {
                return "";
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei(0);
                // 某些机型不一定IMEI1就能获取到
                if (imei == null) {
                    LoggerUtil.warn(TAG, "getImei: fail, try to get imei2");
                    imei = telephonyManager.getImei(1);
                }
            } else {
                imei = telephonyManager.getDeviceId();
            }
            if (imei == null) {
                // Turns a null result into the catch path, so callers always get "" rather than
                // null.
                throw new Exception("iemi get fail");
            }
        } catch (Exception e) {
            LoggerUtil.info(TAG, "getIMEI failed");
            return "";
        }
        LoggerUtil.info(TAG, "getIMEI success, imei: " + imei);
        return imei;
    }

    /**
     * Tries the network provider's last fix first, then GPS; no new fix is requested. Only the
     * coarse-location permission is checked. getLocationLng below follows the same steps.
     */
    public static String getLocationLat(Context context) {
        if (!isCanUseLocation()) {
            LoggerUtil.info(TAG, "getLocationLat failed not have permission-ACCESS_COARSE_LOCATION");
            return "";
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            LoggerUtil.error(TAG, "getLocationLat[NETWORK]: failed");
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location == null) {
            LoggerUtil.error(TAG, "getLocationLat[GPS]: failed");
            return "";
        }
        // Concatenation yields Double.toString text such as "39.9", which VivoAdvertManager parses
        // back with Double.parseDouble.
        return location.getLatitude() + "";
    }

    public static String getLocationLng(Context context) {
        if (!isCanUseLocation()) {
            LoggerUtil.info(TAG, "getLocationLng failed not have permission-ACCESS_COARSE_LOCATION");
            return "";
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            LoggerUtil.error(TAG, "getLocationLng[NETWORK]: failed");
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (location == null) {
            LoggerUtil.error(TAG, "getLocationLng[GPS]: failed");
            return "";
        }
        return location.getLongitude() + "";
    }

    /**
     * Returns the default display size in pixels, taken from the current activity's WindowManager.
     */
    public static Size getSize() {
        Activity context = getCurrentActivity();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return new Size(outMetrics.widthPixels, outMetrics.heightPixels);
    }

    /**
     * Checking with the app's own pid and uid reports whether this app holds the permission; each
     * call queries the current grant.
     */
    public static boolean isCanUseLocation() {
        return getCurrentActivity().checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;

    }

    public static boolean isCanUsePhoneState() {
        return getCurrentActivity().checkPermission(Manifest.permission.READ_PHONE_STATE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCanUseWifiState() {
        return getCurrentActivity().checkPermission(Manifest.permission.ACCESS_WIFI_STATE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCanUseWriteExternal() {
        return getCurrentActivity().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static void showTip(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
