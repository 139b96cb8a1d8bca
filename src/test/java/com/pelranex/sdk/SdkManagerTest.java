/*
 * Checks the SDK's channel-independent calls against a launched game: stored configuration, the
 * policy page, toasts, preferences and the channel check. Each test starts from
 * GameHarness.startGame, so initialize has already run with channel "Vivo" and with the values
 * checked here. Robolectric records started activities but does not run them, so the policy test
 * takes the recorded intent and builds PolicyActivity from it.
 */
package com.pelranex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.webkit.WebView;

import com.pelranex.GameHarness;
import com.pelranex.sdk.bridge.BridgeSdkManager;
import com.pelranex.sdk.policy.PolicyActivity;
import com.pelranex.sdk.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class SdkManagerTest extends GameHarness {

    @Test
    public void initializeKeepsConfigurationWithChannelLowercased() {
        // initialize received "Vivo", so the expected "vivo" shows the channel is stored
        // lowercased while the other values are kept as given.
        assertEquals("vivo", GlobalConfig.CHANNEL);
        assertEquals("app-id", GlobalConfig.APP_ID);
        assertEquals("media-id", GlobalConfig.MEDIA_ID);
        assertEquals("https://example.com/policy", GlobalConfig.POLICY_URL);
    }

    @Test
    public void openPolicyLoadsPolicyUrlInWebView() {
        SdkManager.openPolicy();
        // Pops the intent that startActivity recorded.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), started.getComponent().getClassName());

        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, started).setup().get();
        // Looks the WebView's id up by its resource name, idWebView; getIdentifier gives 0 when no
        // such id exists.
        int id = policy.getResources().getIdentifier("idWebView", "id", policy.getPackageName());
        WebView webView = policy.findViewById(id);
        assertEquals("https://example.com/policy", shadowOf(webView).getLastLoadedUrl());
        // Back on the policy page finishes it, as the next line confirms.
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void toastShowsShortAtBottom() {
        SdkManager.toast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.BOTTOM, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void jumpSubjectRunsWithoutError() {
        SdkManager.jumpSubject();
        // Runs whatever jumpSubject posted, so failures logged by those posts are seen as well.
        events();
        assertTrue(ShadowLog.getLogsForTag(SdkManager.TAG).stream().noneMatch(log -> log.msg.contains("failed")));
    }

    @Test
    public void preferencesAreKeptInSdkPlugin() {
        SpUtil.getInstance().putString("name", "value");
        SpUtil.getInstance().putBoolean("flag", true);
        assertEquals("value", SpUtil.getInstance().getString("name", null));
        assertTrue(SpUtil.getInstance().getBoolean("flag", false));
        // Reads the same value through the framework, which shows that SpUtil writes to the
        // preferences file named GlobalConfig.DataSaveKey.
        assertEquals("value", activity.getSharedPreferences(GlobalConfig.DataSaveKey, Context.MODE_PRIVATE).getString("name", null));
    }

    @Test
    public void channelCheckNamesMissingAccountClass() throws Exception {
        // Passes under the Vivo channel that startGame set.
        BridgeSdkManager.main(new String[0]);
        SdkManager.initialize("Oppo", "", "", "", "", "", "");
        // After switching to Oppo, main throws. The end of the message shows the account class it
        // looks for is com.pelranex.oppo.OppoAccountManager, in a package named after the
        // lowercased channel.
        Exception e = assertThrows(Exception.class, () -> BridgeSdkManager.main(new String[0]));
        assertTrue(e.getMessage().endsWith("com.pelranex.oppo.OppoAccountManager"));
    }
}
