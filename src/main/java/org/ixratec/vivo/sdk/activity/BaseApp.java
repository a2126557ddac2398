/*
 * Application subclass whose onCreate only runs the platform default.
 */
package org.ixratec.vivo.sdk.activity;

import android.app.Application;

public class BaseApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
