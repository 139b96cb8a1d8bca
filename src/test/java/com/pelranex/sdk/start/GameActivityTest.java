/*
 * Covers how GameActivity behaves on launch, on a repeated launch and on the back key. The
 * instance GameHarness launched must stay the current activity. A second instance built with the
 * launcher intent but not task root must finish in onCreate, while one built with any other intent
 * must not. The back key must show the exit dialog without finishing the game.
 */
package com.pelranex.sdk.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.pelranex.GameHarness;
import com.pelranex.sdk.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class GameActivityTest extends GameHarness {

    @Test
    public void launcherStartsTheGame() {
        assertFalse(activity.isFinishing());
        assertSame(activity, Utils.getCurrentActivity());
    }

    @Test
    public void secondLauncherInstanceFinishesAtOnce() {
        GameActivity extra = notTaskRoot(launcherIntent());
        assertTrue(extra.isFinishing());
        // The framework fails an activity whose onCreate does not call through to super.onCreate.
        assertTrue(ReflectionHelpers.<Boolean>getField(extra, "mCalled"));
        // The finished extra instance never replaces the running game as the current activity.
        assertSame(activity, Utils.getCurrentActivity());
        // Only the launcher's intent means the game already runs in this task.
        assertFalse(notTaskRoot(new Intent(Intent.ACTION_VIEW)).isFinishing());
    }

    /**
     * Marks the activity as not task root before create, because onCreate reads that state. Only
     * create runs, not start or resume.
     */
    private static GameActivity notTaskRoot(Intent intent) {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent);
        shadowOf(controller.get()).setIsTaskRoot(false);
        return controller.create().get();
    }

    @Test
    public void backKeyOpensExitConfirmation() {
        // Down and up are both sent, as a real key press delivers them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
