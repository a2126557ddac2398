package org.ixratec.vivo.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** Test helper: runs the main looper's work, including what the SDK's pool threads post to it. */
public final class Looping {
    private Looping() {
    }

    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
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
