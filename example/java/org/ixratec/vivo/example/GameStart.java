/*
 * Builds ExampleActivity with Robolectric and sends each word of example.commands to onJniCall
 * with ids 1, 2, 3 and so on. After each step, report lets the main looper run and prints only
 * what is new since the previous report. That means views not yet seen in the window, dialogs
 * shown since last time, new analytics events, and the dump of two SharedPreferences files when it
 * changes. The seen fields carry this state from step to step, so the output of one step depends
 * on every step before it.
 */
package org.ixratec.vivo.example;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ixratec.vivo.sdk.Looping;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part: starts the example game under Robolectric, sends the commands of -Dexample.commands to
 * MainActivity.onJniCall as Unity does, lets the main looper run and prints what each command led to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class GameStart {
    /**
     * An identity set, so a view is printed once even if it overrides equals, and a view that
     * stays on screen is not printed again.
     */
    private final Set<View> seenViews = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Number of entries in the shown-dialog list already printed, used as the start index next
     * time.
     */
    private int seenDialogs;
    private int seenEvents;
    private String seenStored;

    @Test
    public void run() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        report("start", activity);
        int id = 0;
        // Splits the trimmed value on runs of whitespace, so "splash  privacy" sends splash as id
        // 1 and privacy as id 2; an unset property yields one empty word, which is skipped.
        for (String command : System.getProperty("example.commands", "").trim().split("\\s+")) {
            if (!command.isEmpty()) {
                activity.onJniCall(++id, command);
                report(command, activity);
            }
        }
    }

    private void report(String step, ExampleActivity activity) {
        System.out.println("> " + step);
        // Queued main-looper work runs through Looping.advance before anything is printed, so the
        // callbacks of this step appear under its header.
        Looping.advance(1000);
        printViews(activity.getWindow().getDecorView(), "view");
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Each dialog is printed once, including one that has already been closed, which is marked
        // as such.
        for (; seenDialogs < dialogs.size(); seenDialogs++) {
            Dialog dialog = dialogs.get(seenDialogs);
            System.out.println("  dialog" + (dialog.isShowing() ? "" : " (closed)") + ":");
            printViews(dialog.getWindow().getDecorView(), "  text");
        }
        // Only the tail of MobclickAgent.EVENTS past seenEvents is printed.
        List<Map.Entry<String, Map<String, Object>>> events = MobclickAgent.EVENTS;
        if (seenEvents < events.size()) {
            System.out.println("  analytics events: " + events.subList(seenEvents, events.size()));
            seenEvents = events.size();
        }
        // Both preference files are joined into one string and compared with the previous one, so
        // a line appears only when some stored value changed.
        String stored = activity.getSharedPreferences("mmkv_", Context.MODE_PRIVATE).getAll() + " "
                + activity.getSharedPreferences("", Context.MODE_PRIVATE).getAll();
        if (!stored.equals(seenStored)) {
            System.out.println("  stored (storage, privacy): " + stored);
            seenStored = stored;
        }
    }

    /**
     * Depth-first walk that skips an invisible view along with its whole subtree. A TextView
     * prints its text, any other leaf prints its class name, and a ViewGroup is only descended
     * into.
     */
    private void printViews(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && seenViews.add(view)) {
            System.out.println("  " + label + ": " + ((TextView) view).getText());
        } else if (!(view instanceof ViewGroup) && seenViews.add(view)) {
            System.out.println("  " + label + ": " + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), label);
            }
        }
    }
}
