/*
 * Gives each ad, account and activity test a freshly launched GameActivity with the SDK
 * configured. It also turns what the SDK prints to System.out into a list of dispatched scripts.
 * startGame clears the SDK's static state, redirects System.out into a buffer, launches through
 * the launcher intent and only then calls initialize; restoreOut puts System.out back. events
 * drains the main looper before reading the buffer, so answers the SDK posts are included, and it
 * empties the buffer so each call sees only new scripts. The dialog, click and find helpers
 * inspect the screen, and assertExits traps System.exit so that paths which end the process can be
 * tested.
 */
package com.pelranex;

import static org.junit.Assert.assertThrows;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelranex.sdk.SdkManager;
import com.pelranex.sdk.account.AccountManagerBase;
import com.pelranex.sdk.bridge.BridgeSdkManager;
import com.pelranex.sdk.start.GameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the game as Android does, through its launcher intent, and configures the SDK as the
 * game's script does; collects what the JS engine stand-in receives.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
    /**
     * Collects everything printed while a test runs. It plays the JS engine, since dispatched
     * scripts show up here as printed lines.
     */
    private final ByteArrayOutputStream engine = new ByteArrayOutputStream();
    private PrintStream stdout;
    protected GameActivity activity;

    @Before
    public void startGame() throws Exception {
        // The SDK keeps its managers and the logged-in user in statics, which outlive one test.
        reset(BridgeSdkManager.class, "instance");
        reset(AccountManagerBase.class, "mUid");
        stdout = System.out;
        // Redirected before launch, so anything printed while the activity starts is captured too.
        System.setOut(new PrintStream(engine, true));
        activity = launch();
        // Runs after launch; tests that call initialize again replace this configuration.
        SdkManager.initialize("Vivo", "dmsb", "app-id", "app-key", "secret", "media-id", "https://example.com/policy");
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    /**
     * Sets a field to null whatever its access. With a null target, Field.set throws
     * NullPointerException for an instance field, so only static field names work here.
     */
    private static void reset(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * The intent Android's launcher would send. It is null if the manifest declares no launcher
     * activity for the package.
     */
    public static Intent launcherIntent() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public static GameActivity launch() {
        // setup takes the activity through create, start and resume, so it is visible and in
        // front, as after a real launch.
        return Robolectric.buildActivity(GameActivity.class, launcherIntent()).setup().get();
    }

    /**
     * Runs what is due on the main looper; returns the scripts the engine got since the last call.
     */
    protected List<String> events() {
        // Runs due posts first, so answers the SDK posts to the main looper print before the
        // buffer is read.
        ShadowLooper.idleMainLooper();
        List<String> scripts = new ArrayList<>();
        // Only dispatch scripts count; all other printed lines are dropped.
        for (String line : engine.toString().split("\n")) {
            if (line.startsWith("YSSDK.event.dispatchEvent(")) scripts.add(line);
        }
        // Cleared so that the next call returns only scripts printed after this one.
        engine.reset();
        return scripts;
    }

    /**
     * Builds the expected script. For example, js("AdvertLoadedEvent", "1", "true") joins to
     * AdvertLoadedEvent", "1", "true, which is then wrapped to
     * YSSDK.event.dispatchEvent("Android_AdvertLoadedEvent", "1", "true").
     */
    protected static String js(String... args) {
        return "YSSDK.event.dispatchEvent(\"Android_" + String.join("\", \"", args) + "\")";
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Presses a button of the latest dialog and then runs what its listener posted, so the
     * resulting events are ready for events().
     */
    protected static void click(int button) {
        dialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The shown view that carries word, or null.
     */
    protected View find(String word) {
        return find(activity.getWindow().getDecorView(), word);
    }

    /**
     * Walks the view tree depth first and returns the first TextView whose text equals word
     * exactly. contentEquals compares characters, so a styled CharSequence still matches.
     */
    private static View find(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Having its own type lets assertThrows tell a trapped exit apart from any other
     * SecurityException.
     */
    private static class ExitTrapped extends SecurityException {
    }

    /**
     * Passes when action ends the process; System.exit is trapped so the test JVM goes on.
     */
    protected static void assertExits(ThrowingRunnable action) {
        // checkPermission allows everything, so installing this manager blocks nothing but exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped();
            }
        });
        try {
            assertThrows(ExitTrapped.class, action);
        } finally {
            // Removed even when the assertion fails, so later tests run without the trap.
            System.setSecurityManager(null);
        }
    }
}
