/*
 * Gives the game one host activity that hands its lifecycle and input events to the SDK helpers.
 * onCreate sets the static currentActivity and initialises SpUtil before the engine starts. Utils
 * and the channel managers later reach the activity through currentActivity. Permission results
 * are forwarded to PermissionTool, and the back key goes to SdkManager.exitConfirm instead of
 * finishing the activity.
 */
package com.pelranex.sdk.start;

import android.content.Intent;
import android.os.Bundle;

import com.pelranex.sdk.GlobalConfig;
import com.pelranex.sdk.SdkManager;
import com.pelranex.sdk.permission.PermissionTool;
import com.pelranex.sdk.utils.LoggerUtil;
import com.pelranex.sdk.utils.SpUtil;

import org.cocos2dx.javascript.AppActivity;

public class GameActivity extends AppActivity {
    private static final String TAG = "GameActivity";
    /**
     * Points at whichever instance ran onCreate or onResume last; static helpers in Utils read it
     * and throw NullPointerException if it is still null.
     */
    public static GameActivity currentActivity;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so the engine sees the result first and then PermissionTool gets the
        // same request code.
        PermissionTool.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        LoggerUtil.info(TAG, "onBackPressed: " + GlobalConfig.CHANNEL);
        // super.onBackPressed is not called, so the back key never closes the activity directly;
        // the channel's exit flow decides whether the process ends.
        SdkManager.exitConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A launcher MAIN intent that lands on an activity which is not the task root means the
        // game is already running in this task, so this extra instance finishes at once, after
        // calling through to super.onCreate as the framework requires.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    super.onCreate(savedInstanceState);
                    finish();
                    return;
                }
            }
        }

        // Both are set before super.onCreate, so they are already available to anything that reads
        // Utils.getCurrentActivity() or SpUtil while the engine starts.
        currentActivity = this;
        SpUtil.getInstance().init(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionTool.onRequestPermissionsResult(this, requestCode, permissions, grantResults, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-assigned on each resume, so after any activity switch the static again refers to the
        // instance now in the foreground.
        currentActivity = this;
    }
}
