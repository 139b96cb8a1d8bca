/*
 * Exercises the vivo channel's login and exit flows through SdkManager, where login appears as the
 * latest dialog. The positive button accepts and the negative one cancels, and each outcome is
 * checked by the script the game receives. Exits are checked with assertExits, since a confirmed
 * exit calls System.exit after a delay on the main looper.
 */
package com.pelranex.vivo;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelranex.GameHarness;
import com.pelranex.sdk.SdkManager;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.List;

public class VivoAccountManagerTest extends GameHarness {

    @Test
    public void initSdkHandsConfigurationOnAndLogsIn() {
        SdkManager.initSdk(true);
        // initSdk passes the configured app id and its debug flag on to VivoUnionSDK, and marks
        // privacy as passed.
        assertEquals("app-id", VivoUnionSDK.appId);
        assertTrue(VivoUnionSDK.isDebug);
        assertTrue(VivoUnionSDK.configInfo.passPrivacy);
        click(BUTTON_POSITIVE);
        assertEquals(List.of(js("UserLoginSuccess")), events());
    }

    @Test
    public void cancelledLoginThenLoginOnDemandOnlyOnce() {
        SdkManager.initSdk(true);
        click(BUTTON_NEGATIVE);
        // Cancelling the login sends UserCancelExit, the same event as cancelling an exit.
        assertEquals(List.of(js("UserCancelExit")), events());

        SdkManager.login();
        assertTrue(dialog().isShowing());
        click(BUTTON_POSITIVE);
        assertEquals(List.of(js("UserLoginSuccess")), events());

        // A user who is already logged in gets no new dialog when asking again.
        SdkManager.login();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void logoutLetsTheUserLogInAgain() {
        SdkManager.initSdk(true);
        click(BUTTON_POSITIVE);
        events();
        // Calls the stored account callback directly, as a logout from vivo's side would arrive.
        // It reports UserLoginFailure and clears the login, so the next login asks again.
        ReflectionHelpers.<VivoAccountCallback>getStaticField(VivoUnionSDK.class, "accountCallback").onVivoAccountLogout(0);
        assertEquals(List.of(js("UserLoginFailure")), events());

        SdkManager.login();
        assertTrue(dialog().isShowing());
    }

    @Test
    public void exitConfirmCancelTellsGameAndConfirmEndsProcess() {
        SdkManager.exitConfirm();
        click(BUTTON_NEGATIVE);
        assertEquals(List.of(js("UserCancelExit")), events());

        SdkManager.exitConfirm();
        click(BUTTON_POSITIVE);
        // Confirming schedules the exit; idling 300 ms runs it inside the trap.
        assertExits(() -> ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void exitGameEndsProcessAfter300Ms() {
        SdkManager.exitGame();
        // Nothing due before 300 ms may end the process, since no trap is set yet; the next
        // millisecond, run with the trap set, must end it.
        ShadowLooper.idleMainLooper(299, TimeUnit.MILLISECONDS);
        assertExits(() -> ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS));
    }
}
