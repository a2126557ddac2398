/*
 * Process-wide singleton that hands out the current activity held by a lifecycle-callback object.
 * That object is created and registered with the Application the first time register is called.
 */
package android.support.v4;

import android.app.Activity;
import android.app.Application;

/**
 * @Description: Activity的跟踪器
 */

public class ActivityTracker {

    private static final class ActivityTrackerHolder {
        static final ActivityTracker INSTANCE = new ActivityTracker();
    }

    public static ActivityTracker getInstance() {
        return ActivityTrackerHolder.INSTANCE;
    }

    private ForegroundActivityTracker callbacks;

    public Activity getTopActivity() {
        // Until register has succeeded there is no callback object, so the top activity is null.
        if (callbacks == null) return null;
        return callbacks.currentActivity;
    }


    private ActivityTracker() {

    }


    public void register(Application app) {
        if (app == null) return;
        // Later register calls are ignored, even with a different Application, so the callbacks
        // are registered only once.
        if (callbacks != null) return;
        callbacks = new ForegroundActivityTracker();
        app.registerActivityLifecycleCallbacks(callbacks);
    }


}
