// Stand-in for vivo's union SDK (sign-in and exit dialog), a sign-in service that no registry
// serves. Sign-in and exit are plain dialogs; the rest keeps what it is told.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.UUID;

public class VivoUnionSDK {
    public static Context context;
    public static String appId;
    public static boolean isDebug;
    public static VivoConfigInfo configInfo;
    public static boolean privacyAgreed;
    public static String loginResult;
    private static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean isDebug, VivoConfigInfo configInfo) {
        VivoUnionSDK.context = context;
        VivoUnionSDK.appId = appId;
        VivoUnionSDK.isDebug = isDebug;
        VivoUnionSDK.configInfo = configInfo;
    }

    public static void onPrivacyAgreed(Context context) {
        privacyAgreed = true;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void reportLoginResult(Activity activity, String code, String message) {
        loginResult = code + " " + message;
    }

    public static void login(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("vivo 帐号登录")
                .setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> accountCallback.onVivoAccountLogin(
                        UUID.randomUUID().toString(), UUID.randomUUID().toString(), UUID.randomUUID().toString()))
                .setNegativeButton("取消", (dialog, which) -> accountCallback.onVivoAccountLoginCancel())
                .show();
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("确定退出游戏？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
