/*
 * Starts the example activity under Robolectric with ads enabled and checks three behaviours.
 * First, ads are preloaded into the reward and interstitial caches, and a banner appears after the
 * clock moves 31 s. Second, commands sent from another thread reach invoke on the main thread,
 * only once the main looper runs, and in the order sent. Third, the back key with no login calls
 * onPostBack.
 */
package org.ixratec.vivo.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.InterstitialAdCache;
import android.support.v4.RewardVideoAdCache;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.ixratec.vivo.sdk.Looping;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The game as the example starts it, with ads open (example.properties): no login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class GameStartTest {

    /**
     * Records each invoke command tagged with the thread it ran on, and each onPostBack call,
     * instead of acting on them.
     */
    public static class Game extends ExampleActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        public void invoke(Activity activity, String command) {
            calls.add(command + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other"));
        }

        @Override
        public void onPostBack(Activity activity) {
            calls.add("postBack");
        }
    }

    /**
     * Depth-first search for a TextView whose text equals the given text anywhere under the view.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private ActivityController<Game> controller;

    private Game start() {
        controller = Robolectric.buildActivity(Game.class).setup();
        return controller.get();
    }

    /**
     * Pauses the activity after every test so its resumed timers stop; each test must call start
     * first, or controller is null here.
     */
    @After
    public void pause() {
        controller.pause();
    }

    @Test
    public void startPreloadsAdsAndResumesTheTimedBanner() {
        Game game = start();
        Looping.settle();
        assertNotNull(RewardVideoAdCache.Holder.INSTANCE.poll());
        assertNotNull(InterstitialAdCache.Holder.INSTANCE.poll());
        // The banner is only expected once the clock has moved 31 s on from resume.
        Looping.advance(31_000);
        assertTrue("the banner task runs on resume", shows(game.getWindow().getDecorView(), "Banner ad"));
    }

    @Test
    public void unityCallsReachInvokeOnTheMainThreadInOrder() throws InterruptedException {
        Game game = start();
        // A separate thread plays the game engine, sending two onJniCall forms and one invoke.
        Thread unity = new Thread(() -> {
            game.onJniCall(1, "showBanner");
            game.invoke("showReward");
            game.onJniCall(2, 0, "privacy");
        });
        unity.start();
        unity.join();
        // Calls from the other thread are posted rather than run directly, so nothing is recorded
        // until the main looper runs.
        assertTrue(game.calls.isEmpty());
        Looping.settle();
        assertEquals(List.of("showBanner@main", "showReward@main", "privacy@main"), game.calls);
    }

    @Test
    public void backWithoutLoginCallsOnPostBack() {
        Game game = start();
        // onKeyDown reports the back key as handled.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(List.of("postBack"), game.calls);
    }
}
