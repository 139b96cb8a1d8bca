/*
 * Checks each ad kind that showAd selects by key, through the load and close scripts sent to the
 * game. Per these tests, key 1 is the splash, 2 the banner, 3 and 4 interstitials, 5 the rewarded
 * video and 6 to 8 native express ads, while 9 and 10 send no event here. The vivo ad classes used
 * here answer on the main looper, so each call is followed by events() to run the answer and read
 * the scripts. hideAd removes what a show put up, and an empty ad id or media id makes loading
 * fail.
 */
package com.pelranex.vivo;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.pelranex.GameHarness;
import com.pelranex.sdk.SdkManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class VivoAdvertManagerTest extends GameHarness {

    /**
     * Runs initSdk, which also starts the ad SDK's init, then drops its scripts so that tests see
     * only ad events.
     */
    @Before
    public void initSdk() {
        SdkManager.initSdk(true);
        events();
    }

    /**
     * For example, loaded("1", "true") expects exactly one script: js("AdvertLoadedEvent", "1",
     * "true").
     */
    private List<String> loaded(String key, String success) {
        return List.of(js("AdvertLoadedEvent", key, success));
    }

    private List<String> closed(String key, String success) {
        return List.of(js("AdvertCloseEvent", key, success));
    }

    @Test
    public void splashShowsHidesAndSkips() {
        SdkManager.showAd(1, "splash-id");
        assertEquals(loaded("1", "true"), events());
        SdkManager.hideAd(1);
        assertNull(find("开屏广告 点击跳过"));

        SdkManager.showAd(1, "splash-id");
        // Only a load event appears here, so the earlier hideAd sent no close event.
        assertEquals(loaded("1", "true"), events());
        // Tapping the skip placeholder closes the splash and sends a close event reporting true.
        find("开屏广告 点击跳过").performClick();
        assertEquals(closed("1", "true"), events());
        assertNull(find("开屏广告 点击跳过"));
    }

    @Test
    public void bannerShowsAtBottomAndHides() {
        SdkManager.showAd(2, "banner-id");
        assertEquals(loaded("2", "true"), events());
        View banner = find("横幅广告");
        // The placeholder sits in a strip, and the strip's parent holds the bottom gravity.
        LinearLayout strip = (LinearLayout) banner.getParent();
        // Masking keeps only the vertical bits. For example, Gravity.BOTTOM |
        // Gravity.CENTER_HORIZONTAL is 0x51, and 0x51 & 0x70 gives 0x50, which is Gravity.BOTTOM.
        assertEquals(Gravity.BOTTOM, ((LinearLayout) strip.getParent()).getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        banner.performClick();
        assertEquals(closed("2", "true"), events());

        SdkManager.hideAd(2);
        // Hiding makes the strip GONE and removes the banner from it.
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(0, strip.getChildCount());

        // A banner hidden before its answer comes stays hidden.
        SdkManager.showAd(2, "banner-id");
        SdkManager.hideAd(2);
        // Delivers the pending load answer now, after hideAd has already run.
        events();
        assertEquals(View.GONE, strip.getVisibility());
        assertNull(find("横幅广告"));
    }

    @Test
    public void interstitialsLoadThenCloseWithTheirDialog() {
        // Keys 3 and 4 go through the same interstitial flow.
        for (String key : new String[]{"3", "4"}) {
            SdkManager.showAd(Integer.parseInt(key), "insert-id");
            assertEquals(loaded(key, "true"), events());
            assertTrue(dialog().isShowing());
            // The negative button is the dialog's close button, which sends a close event
            // reporting true.
            click(BUTTON_NEGATIVE);
            assertEquals(closed(key, "true"), events());
        }
    }

    /**
     * Shows the rewarded video, which first asks for READ_PHONE_STATE, and answers with result.
     */
    private void showRewardVideo(int result) {
        SdkManager.showAd(5, "video-id");
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        assertEquals(List.of(), events());
        // Also grants the permission in the shadow application, so a later permission check agrees
        // with the result passed below.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        // Robolectric does not answer permission requests, so the result is delivered by hand;
        // either result leads to a load event.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        assertEquals(loaded("5", "true"), events());
    }

    @Test
    public void rewardVideoAsksPermissionThenRewards() {
        showRewardVideo(PackageManager.PERMISSION_GRANTED);
        // Watching to the end gives the reward, so the close event reports true.
        click(BUTTON_POSITIVE);
        assertEquals(closed("5", "true"), events());
    }

    @Test
    public void rewardVideoShowsAfterDenialAndEarlyCloseGivesNoReward() {
        showRewardVideo(PackageManager.PERMISSION_DENIED);
        // Closing early gives no reward, so the close event reports false.
        click(BUTTON_NEGATIVE);
        assertEquals(closed("5", "false"), events());
    }

    @Test
    public void interruptedPermissionRequestIsAFailure() {
        SdkManager.showAd(5, "video-id");
        // Empty arrays are what Android passes when the request is interrupted; the SDK counts
        // this as a failure and logs it.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertTrue(ShadowLog.getLogsForTag(SdkManager.TAG).stream().anyMatch(log -> log.msg.equals("checkPermissions failed")));
    }

    @Test
    public void nativeExpressAdsShowInTheirContainerAndHide() {
        for (int key = 6; key <= 8; key++) {
            SdkManager.showAd(key, "native-id");
            assertEquals(loaded(key + "", "true"), events());
            View ad = find("原生广告");
            // The ad's grandparent is the container whose gravity positions it.
            LinearLayout container = (LinearLayout) ad.getParent().getParent();
            // Key 8 is centered vertically; keys 6 and 7 sit at the bottom.
            assertEquals(key == 8 ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM, container.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
            SdkManager.hideAd(key);
            assertNull(find("原生广告"));
        }
        SdkManager.showAd(7, "native-id");
        events();
        find("原生广告").performClick();
        // Tapping a native ad closes it, with a close event reporting true.
        assertEquals(closed("7", "true"), events());

        SdkManager.showAd(9, "icon-id");
        SdkManager.showAd(10, "native-id");
        SdkManager.hideAd(10);
        // Neither key sent a load event; key 10 was hidden before its answer arrived.
        assertEquals(List.of(), events());
    }

    @Test
    public void emptyAdIdFailsToLoad() {
        // An empty id and a null id fail alike, since TextUtils.isEmpty treats both as empty.
        SdkManager.showAd(1, "");
        assertEquals(loaded("1", "false"), events());
        SdkManager.showAd(2, null);
        assertEquals(loaded("2", "false"), events());
    }

    @Test
    public void emptyMediaIdFailsAdInitAndAdsAreIgnored() {
        // An empty media id makes the ad SDK's init answer failed. After that, showAd sends
        // nothing at all, not even a failed load event.
        SdkManager.initialize("Vivo", "dmsb", "app-id", "app-key", "secret", "", "");
        SdkManager.initSdk(true);
        SdkManager.showAd(2, "banner-id");
        assertEquals(List.of(), events());
    }
}
