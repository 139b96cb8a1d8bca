/*
 * Drives the SDK once through a whole session in the order a game script would: launch,
 * initialize, initSdk, four ads, then a toast. It does not extend GameHarness, so no @Before runs
 * and statics are not reset. System.out is not captured either, so each event prints straight to
 * the console.
 */
package com.pelranex;

import com.pelranex.sdk.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start: launches GameActivity through its launcher intent, then calls SdkManager as
 * the game's script does. The engine stand-in prints each event the game would receive. Not part
 * of the test run: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        GameHarness.launch();
        SdkManager.initialize("Vivo", "dmsb", "app-id", "app-key", "secret", "media-id", "https://example.com/policy");
        SdkManager.initSdk(true);
        SdkManager.showAd(1, "splash-id");
        SdkManager.showAd(2, "banner-id");
        SdkManager.showAd(3, "insert-id");
        // An empty ad id, so this ad's load event reports false.
        SdkManager.showAd(4, "");
        SdkManager.toast("hello from the game");
        // Runs the answers posted to the main looper; without this, none of the ad events would
        // print.
        ShadowLooper.idleMainLooper();
    }
}
