/*
 * Requests the runtime permissions listed in currentNeedPermissions and reports the outcome to one
 * stored callback. Request asks the system only for permissions not yet granted, and reports
 * success at once below Android 6.0 or when none are missing. The hosting activity must forward
 * its permission and activity results to onRequestPermissionsResult and onActivityResult. A denial
 * can open a dialog that sends the user to the app's settings page, and coming back from there
 * runs Request again with the same callback. Each outcome that reaches the callback ends with
 * Completed after Success or Failure.
 */
package com.pelranex.sdk.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.pelranex.sdk.utils.LoggerUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionTool {

    /**
     * 权限请求码
     */
    private final static int PermissionRequestCode = 6554;

    /**
     * 系统权限管理页面的参数
     */
    private final static int PermissionResultCode = 6555;

    /**
     * 将要申请的权限
     */
    public static String[] currentNeedPermissions;

    /**
     * 权限回调实例
     */
    private static PermissionCallBack CallInstance;

    /**
     * 权限成功回调
     */
    private static void Success() {
        if (CallInstance != null) {
            CallInstance.Success();
        }
    }

    /**
     * 权限失败回调
     */
    private static void Failure() {
        if (CallInstance != null) {
            CallInstance.Failure();
        }
    }

    /**
     * 权限完成回调
     */
    private static void Completed() {
        if (CallInstance != null) {
            CallInstance.Completed();
        }
    }

    /**
     * 开始申请权限
     */
    public static void Request(Activity activity) {
        if (currentNeedPermissions == null) return;
        requestPermissionProcess(activity, currentNeedPermissions);
    }

    /**
     * 开始申请权限
     */
    public static void Request(Activity activity, PermissionCallBack callback) {
        if (currentNeedPermissions == null) return;
        CallInstance = callback;
        requestPermissionProcess(activity, currentNeedPermissions);
    }

    /**
     * 向系统申请需要的权限
     */
    private static void requestPermissionProcess(Activity activity, String[] perms) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permsRequestList = new ArrayList<>();
            // Duplicates are dropped, and a permission whose check throws is logged and left out
            // of the request.
            for (String perm : perms) {
                try {
                    if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                        if (!permsRequestList.contains(perm))
                            permsRequestList.add(perm);
                    }
                } catch (Exception e) {
                    LoggerUtil.error("permissionTool", "是否已授权,无法判断权限：" + perm);
                }
            }
            // With any permission missing, the answer arrives later through
            // onRequestPermissionsResult with PermissionRequestCode.
            if (permsRequestList.size() > 0) {//需要请求权限
                activity.requestPermissions(permsRequestList.toArray(new String[permsRequestList.size()]), PermissionRequestCode);
            } else {//已授权全部权限
                LoggerUtil.error("permissionTool", "grant all permissions!");
                Success();
                Completed();
            }
        } else {//6.0以下直接允许权限
            Success();
            Completed();
        }
    }


    /**
     * 判断是否已授权常见权限
     *
     * @param activity
     * @return
     */
    public static boolean hasNecessaryPMSGranted(Activity activity, String[] perms) {
        // Returns true only when every listed permission is granted; an empty array also gives
        // true through the check after the loop. Example: for {A, B} with B denied, A sets has to
        // true, then B sets it to false and breaks, so the result is false.
        boolean has = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            boolean hasShouldRequestPermission = false;
            for (String perm : perms) {
                if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                    has = false;
                    hasShouldRequestPermission = true;
                    break;
                } else {
                    has = true;
                }
            }
            // has stays false without any denial only when the loop never ran.
            if (!has && !hasShouldRequestPermission) return true;//没有需要判断的权限
        }
        return has;
    }


    public static abstract class PermissionCallBack {
        public abstract void Success();

        public abstract void Failure();

        public abstract void Completed();
    }


    /**
     * 检测权限结果请求
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, boolean isShowAlertSetting) {
        if (requestCode == PermissionRequestCode) {
            // Checks the whole current list again rather than relying only on the returned arrays.
            if (hasNecessaryPMSGranted(activity, currentNeedPermissions)) {
                Success();
                Completed();
            } else {
                List<String> list = new ArrayList<>();
                List<String> currentNeedPermissionsList = Arrays.asList(currentNeedPermissions);
                //申请权限中有拒绝
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];

                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        try {
                            // Only denials of permissions in the current list count; other denied
                            // entries are logged and ignored.
                            if (currentNeedPermissionsList.contains(permission)) {
                                list.add(permission);
                                LoggerUtil.info("permissionTool", "添加申请权限：" + permission);
                            } else {
                                LoggerUtil.info("permissionTool", "自动允许或拒绝权限：" + permission);
                            }
                        } catch (Exception e) {
                            LoggerUtil.error("permissionTool", "自动允许或拒绝权限,无法判断权限：" + permission);
                        }
                    }
                }
                if (list.size() > 0) {
                    if (isShowAlertSetting) {
                        // Only the first denied permission is shown in the dialog.
                        PermissionSetting(activity, list.get(0));
                    }
                    Failure();
                } else if (permissions.length == 0) {
                    // An interrupted request answers with empty arrays while permissions are missing.
                    Failure();
                } else {
                    // Reached when every denied entry was outside the current list.
                    Success();
                }
                Completed();
            }
        }
    }


    /**
     * 去往系统权限管理页面
     *
     * @param activity
     */
    public static void PermissionSetting(final Activity activity, final String perName) {
        // A blank name shows nothing; perName must not be null because trim is called on it.
        if (perName.trim().equals("")) {
            return;
        } else {
            String loadLabel;
            String loadDescription;
            try {
                PackageManager pm = activity.getPackageManager();
                PermissionInfo pminfo = pm.getPermissionInfo(perName, 0);
                loadLabel = pminfo.loadLabel(pm).toString();
                loadDescription = pminfo.loadDescription(pm).toString();
            } catch (Exception e) {
                // If the permission is unknown to the package manager or its text cannot be read,
                // no dialog is shown.
                return;
            }

            String title = "应用需要权限：";
            title += loadLabel + "\r\n" + perName;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.setTitle(title);
            builder.setMessage(loadDescription);
            builder.setPositiveButton("去添加 权限", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //自动弹出打开权限设置
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    i.setData(uri);
                    // Opens this app's details page in system settings; its return reaches
                    // onActivityResult with PermissionResultCode.
                    activity.startActivityForResult(i, PermissionResultCode);
                }
            });
            builder.setNegativeButton("拒绝则 退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    activity.finish();
                    // The negative button ends the activity and then the whole process.
                    System.exit(0);
                }
            });
            builder.show();
        }

    }

    /**
     * 去往系统权限管理页面的页面返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == PermissionResultCode) {
            // Repeats the request with the stored permissions and callback, so the user is asked
            // again for whatever is still missing.
            Request(activity);
        }
    }
}
