/*
 * Starts PolicyActivity from whatever activity Utils.getCurrentActivity reports, through an
 * explicit intent with no extras. If that call returns null, startActivity throws
 * NullPointerException.
 */
package com.pelranex.sdk.policy;

import android.content.Intent;

import com.pelranex.sdk.start.GameActivity;
import com.pelranex.sdk.utils.Utils;

public class PolicyTool {

    /**
     * Opens PolicyActivity from the current game activity; it loads GlobalConfig.POLICY_URL.
     */
    public static void openUrlWebView() {
        GameActivity activity = Utils.getCurrentActivity();
        activity.startActivity(new Intent(activity, PolicyActivity.class));
    }
}
