// Stand-in for the Android_CN_OAID library (a device service): register keeps the application for later requests.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public class DeviceIdentifier {
    static Application application;

    public static void register(Application app) {
        application = app;
    }
}
