/*
 * Connects the vivo union SDK's login, logout and exit flows to AccountManagerBase. init registers
 * mAccountCallback, so it must run before loginAccount for login results to arrive. The callbacks
 * set or clear mUid, which loginAccount uses as the logged-in flag, and they report each outcome
 * to the game through Utils.SendMessage.
 */
package com.pelranex.vivo;

import android.os.Handler;
import android.text.TextUtils;

import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.pelranex.sdk.GlobalConfig;
import com.pelranex.sdk.account.AccountManagerBase;
import com.pelranex.sdk.start.GameActivity;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.Utils;

public class VivoAccountManager extends AccountManagerBase {

    private final VivoAccountCallback mAccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String openId, String authToken, String userToken) {
            // Stores the authToken, not the openId; once this is non-empty, loginAccount returns
            // without starting a new login.
            mUid = authToken;
            LoggerUtil.info(TAG, "account login success");
            Utils.SendMessage("UserLoginSuccess");
            VivoUnionSDK.reportLoginResult(Utils.getCurrentActivity(), "0", "");
        }

        @Override
        public void onVivoAccountLoginCancel() {
            LoggerUtil.info(TAG, "account login cancel");
            // The game gets the same "UserCancelExit" event here as when the exit dialog is
            // cancelled.
            Utils.SendMessage("UserCancelExit");
        }

        @Override
        public void onVivoAccountLogout(int resultCode) {
            LoggerUtil.info(TAG, "account logout");
            // Clearing mUid lets the next loginAccount call start a fresh login.
            mUid = null;
            Utils.SendMessage("UserLoginFailure");
        }
    };

    @Override
    public void exit() {
        // new Handler() binds to the calling thread's Looper, so exit must be called on a thread
        // that has one.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 300 ms the process kills itself, and nothing returns to the game.
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
                System.exit(0);
            }
        }, 300);
    }

    @Override
    public void exitConfirm() {
        LoggerUtil.info(TAG, "Exit");

        VivoUnionSDK.exit(Utils.getCurrentActivity(), new VivoExitCallback() {
            public void onExitConfirm() {
                exit();
            }

            public void onExitCancel() {
                Utils.SendMessage("UserCancelExit");
            }
        });
    }

    @Override
    public void init(boolean isDebug) {
        GameActivity activity = Utils.getCurrentActivity();
        VivoConfigInfo configInfo = new VivoConfigInfo();
        // The privacy flag is set before initSdk, and onPrivacyAgreed and the callback
        // registration follow initSdk.
        configInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(activity, GlobalConfig.APP_ID, isDebug, configInfo);
        VivoUnionSDK.onPrivacyAgreed(activity);
        VivoUnionSDK.registerAccountCallback(Utils.getCurrentActivity(), this.mAccountCallback);
    }

    @Override
    public void loginAccount() {
        LoggerUtil.info(TAG, "InitService: enter");
        // isEmpty treats both null (never logged in, or logged out) and "" as not logged in.
        if (!TextUtils.isEmpty(mUid)) {
            LoggerUtil.info(TAG, "already login");
            return;
        }
        LoggerUtil.info(TAG, "try to login");
        VivoUnionSDK.login(Utils.getCurrentActivity());
        LoggerUtil.info(TAG, "InitService: exit");
    }
}
