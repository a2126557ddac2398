/*
 * Runs the example activity with ads switched off, the case in which it logs in through
 * VivoUnionSDK on start. One test cancels the login and follows the sign-in dialog: confirm
 * retries the login, and when that is cancelled again a new dialog appears. The other test presses
 * back after a login and checks the exit dialog: cancel keeps the game with no onExit, and confirm
 * calls onExit once.
 */
package org.ixratec.vivo.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.ixratec.vivo.sdk.Looping;
import org.ixratec.vivo.sdk.R;
import org.ixratec.vivo.sdk.config.game.GameConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** With ads closed the game logs in through the vivo union SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class LoginTest {

    /**
     * Counts onExit calls so the tests can tell whether the exit path ran.
     */
    public static class Game extends ExampleActivity {
        int exits;

        @Override
        public void onExit(Activity activity) {
            exits++;
        }
    }

    @Before
    public void closeAds() {
        // Runs before each test builds the activity, so the game starts with ads closed.
        GameConfig.getInstance().setAdOpen(0);
    }

    private static Game start() {
        Game game = Robolectric.buildActivity(Game.class).setup().get();
        Looping.settle();
        return game;
    }

    /**
     * After the back key, 500 ms pass on the clock before the exit dialog is read.
     */
    private static Game back(Game game) {
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Looping.advance(500);
        return game;
    }

    @Test
    public void aCancelledLoginShowsTheSignDialogWhoseConfirmLogsInAgain() {
        // Only the next login is cancelled, so it is set again before the retry below.
        VivoUnionSDK.cancelNextLogin();
        start();
        Dialog sign = ShadowDialog.getLatestDialog();
        assertNotNull(sign.findViewById(R.id.confirm));
        assertTrue(sign.isShowing());

        VivoUnionSDK.cancelNextLogin();
        sign.findViewById(R.id.confirm).performClick();
        Looping.settle();
        assertFalse(sign.isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        // The retry shows a new dialog instead of reshowing the first one, which is now dismissed.
        assertNotSame(sign, again);
        assertTrue("the second login was cancelled too", again.isShowing());
        assertNotNull(again.findViewById(R.id.no));
    }

    @Test
    public void backAfterLoginAsksToExitAndCancelKeepsTheGame() {
        Game game = back(start());
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Looping.settle();
        assertEquals(0, game.exits);
        assertFalse(game.isFinishing());

        back(game);
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        // A second back press builds a fresh exit dialog.
        assertNotSame(exit, second);
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Looping.settle();
        assertEquals(1, game.exits);
    }
}
