package org.ixratec.vivo.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.ExecutorManager;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** Test helper: runs the main looper's work, including what the SDK's pool threads post to it. */
public final class Looping {
    private Looping() {
    }

    /** Idles the main looper until the io pool has been quiet for five rounds (four seconds at most). */
    public static void settle() {
        ThreadPoolExecutor io = ExecutorManager.getInstance().ioExecutor;
        for (int quiet = 0, round = 0; quiet < 5 && round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = io.getActiveCount() > 0 || !io.getQueue().isEmpty() ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Moves the clock on, running what falls due, then settles. */
    public static void advance(long millis) {
        settle();
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        settle();
    }
}
