/*
 * Static entry points for the game: each public call resolves its arguments, then posts the work
 * through runUICode to the current GameActivity's UI thread, where it reaches BridgeSdkManager's
 * account or ad manager. Exceptions inside posted tasks are printed and logged, not rethrown, so
 * callers get no failure signal. initialize only copies values into GlobalConfig, while initSdk
 * sets logging, initializes the account and ad managers and then logs in. Video ads take an extra
 * step through checkPermissions before being shown.
 */
package com.pelranex.sdk;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.pelranex.sdk.advert.AdTypeHelper;
import com.pelranex.sdk.advert.define.AdType;
import com.pelranex.sdk.bridge.BridgeSdkManager;
import com.pelranex.sdk.permission.PermissionTool;
import com.pelranex.sdk.policy.PolicyTool;
import com.pelranex.sdk.start.GameActivity;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;

public class SdkManager
{
    public static final String TAG = "SdkManager";

    /**
     * Task type that runUICode posts; showAd builds one up front and may post it later from a
     * permission callback.
     */
    public interface callback
    {
        void run();
    }

    /**
     * Stores the list in PermissionTool.currentNeedPermissions before checking. If anything is
     * missing, PermissionTool.Request prompts and owns the callbacks; if all are granted, Success
     * then Completed run at once on the caller's thread.
     */
    private static void checkPermissions(PermissionTool.PermissionCallBack callBack)
    {
        String[] needPermissions = GlobalConfig.NeedPermission;
        PermissionTool.currentNeedPermissions = needPermissions;
        GameActivity activity = Utils.getCurrentActivity();
        final boolean isGranted = PermissionTool.hasNecessaryPMSGranted(activity, needPermissions);
        if (!isGranted)
        {
            PermissionTool.Request(activity, callBack);
        }
        else
        {
            callBack.Success();
            callBack.Completed();
        }
    }

    /**
     * 退出确认
     */
    public static void exitConfirm()
    {
        runUICode(new callback()
        {
            @Override
            public void run()
            {
                try
                {
                    BridgeSdkManager.getInstance().GetAccountManager().exitConfirm();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    LoggerUtil.error(TAG, "exitConfirm: failed");
                }
            }
        });
    }

    /**
     * 退出游戏
     */
    public static void exitGame()
    {

        runUICode(new callback()
        {
            @Override
            public void run()
            {
                try
                {
                    BridgeSdkManager.getInstance().GetAccountManager().exit();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    LoggerUtil.error(TAG, "exitGame: failed");
                }
            }
        });
    }

    /**
     * 隐藏广告
     *
     * @param adKey 广告类型
     */
    public static void hideAd(int adKey)
    {
        // The key is converted on the caller's thread; only the manager call is posted.
        final AdType adTypeEnum = AdTypeHelper.getAdTypeByInt(adKey);
        runUICode(new callback()
        {
            @Override
            public void run()
            {
                try
                {
                    BridgeSdkManager.getInstance().GetAdManager().hideAd(adTypeEnum);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    LoggerUtil.error(TAG, "hideAd: failed");
                }
            }
        });
    }

    /**
     * 初始化SDK
     *
     * @param isDebug 是否开启debug，debug模式在控制台打印log信息
     */
    public static void initSdk(final boolean isDebug)
    {
        LoggerUtil.info(TAG, "initSdk: enter");
        // Set before the task is posted, so logs from the init and login steps already follow
        // isDebug.
        LoggerUtil.setLoggerEnable(isDebug);
        runUICode(new callback()
        {
            @Override
            public void run()
            {
                try
                {
                    // Runs account init, then ad init, then login; if one throws, the later steps
                    // are skipped and only the log remains.
                    BridgeSdkManager.getInstance().GetAccountManager().init(isDebug);
                    BridgeSdkManager.getInstance().GetAdManager().init(isDebug);
                    BridgeSdkManager.getInstance().GetAccountManager().loginAccount();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    LoggerUtil.error(TAG, "initSdk: failed");
                }
            }
        });
    }

    /**
     * SDK接入
     *
     * @param channelName 渠道名称
     * @param appName     游戏名称
     * @param appId       后台应用Id
     * @param appKey      应用Key
     * @param secretKey   对应公司广告分配的密钥
     * @param mediaId     媒体Id
     * @param policyUrl   用户协议url
     */
    public static void initialize(String channelName, String appName, String appId, String appKey, String secretKey, String mediaId, String policyUrl)
    {
        // channelName must be non-null for toLowerCase. The other values are stored exactly as
        // given, on the caller's thread, and nothing is sent to the bridge here.
        GlobalConfig.CHANNEL = channelName.toLowerCase();
        GlobalConfig.APP_NAME = appName;
        GlobalConfig.APP_ID = appId;
        GlobalConfig.APP_KEY = appKey;
        GlobalConfig.APP_SECRET = secretKey;
        GlobalConfig.MEDIA_ID = mediaId;
        GlobalConfig.POLICY_URL = policyUrl;

        LoggerUtil.info(TAG, "Channel: " + GlobalConfig.CHANNEL);
    }

    /**
     * 跳转至指定专题
     * 个别渠道SDK用来跳转至渠道指定的专题，不需要时留空处理
     */
    public static void jumpSubject()
    {
        runUICode(new callback()
        {
            @Override
            public void run()
            {
                try
                {
                    // AccountManagerBase.jumpSubject has an empty body, so this does nothing
                    // unless the channel's manager overrides it.
                    BridgeSdkManager.getInstance().GetAccountManager().jumpSubject();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    LoggerUtil.error(TAG, "jumpSubject failed");
                }
            }
        });
    }

    /**
     * 登陆账号
     */
    public static void login()
    {
        runUICode(new callback()
        {
            @Override
            public void run()
            {
                try
                {
                    BridgeSdkManager.getInstance().GetAccountManager().loginAccount();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    LoggerUtil.error(TAG, "login: failed");
                }
            }
        });
    }

    /**
     * 打开用户协议
     */
    public static void openPolicy()
    {
        runUICode(new callback()
        {
            @Override
            public void run()
            {
                // This task runs without the try/catch used by the other tasks, so anything
                // PolicyTool throws reaches the UI thread's run.
                PolicyTool.openUrlWebView();
            }
        });
    }

    private static void runGLCode(callback cb)
    {
        GameActivity activity = Utils.getCurrentActivity();
        activity.runOnGLThread(new Runnable()
        {
            @Override
            public void run()
            {
                cb.run();
            }
        });
    }

    /**
     * Reads the current GameActivity at call time. Activity.runOnUiThread runs cb immediately when
     * already on the UI thread and queues it otherwise.
     */
    private static void runUICode(callback cb)
    {
        GameActivity activity = Utils.getCurrentActivity();
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                cb.run();
            }
        });
    }

    /**
     * 显示广告
     *
     * @param adKey 广告类型
     * @param param 参数-扩展用参数，没有可以传null
     */
    public static void showAd(int adKey, String param)
    {
        final AdType adTypeEnum = AdTypeHelper.getAdTypeByInt(adKey);
        // Keys outside 1..9 map to null, and the call is dropped silently before any thread hop.
        if (adTypeEnum == null)
        {
            return;
        }
        // Built once, so both the permission path and the direct path post the same task.
        final callback showAdTask = new callback()
        {
            @Override
            public void run()
            {
                LoggerUtil.info(TAG, "Show " + adTypeEnum);
                try
                {
                    BridgeSdkManager.getInstance().GetAdManager().showAd(adTypeEnum, param);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    LoggerUtil.error(TAG, "showAd: failed");
                }
            }
        };
        // Only Video waits for permissions. The ad is shown from Completed; Success and Failure
        // only log.
        if (adTypeEnum == AdType.Video)
        {
            checkPermissions(new PermissionTool.PermissionCallBack()
            {
                @Override
                public void Completed()
                {
                    LoggerUtil.info(TAG, "checkPermissions complete");
                    runUICode(showAdTask);
                }

                @Override
                public void Failure()
                {
                    LoggerUtil.info(TAG, "checkPermissions failed");
                }

                @Override
                public void Success()
                {
                    LoggerUtil.info(TAG, "checkPermissions success");
                }
            });
            // Returning here keeps the ad from also being posted directly while the permission
            // check is pending.
            return;
        }
        runUICode(showAdTask);
    }

    /**
     * 显示吐司
     *
     * @param msg 显示内容
     */
    public static void toast(String msg)
    {
        runUICode(new callback()
        {
            @Override
            public void run()
            {
                Activity activity = Utils.getCurrentActivity();
                Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
                // The toast is anchored at the bottom, offset 10 pixels on each axis.
                toast.setGravity(Gravity.BOTTOM, 10, 10);
                toast.show();
            }
        });
    }
}
