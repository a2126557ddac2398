/*
 * Process-wide holder of the Application, set by onCreate; getContext returns its application
 * context. Before onCreate has run, both getters return null.
 */
package org.ixratec.vivo.sdk.util;

import android.app.Application;
import android.content.Context;

public class ApplicationUtils {

    private static final class Holder {
        static final ApplicationUtils INSTANCE = new ApplicationUtils();
    }

    public static ApplicationUtils getInstance() {
        return Holder.INSTANCE;
    }

    private Application application;

    private ApplicationUtils() {
    }

    public void onCreate(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application == null ? null : application.getApplicationContext();
    }
}
