// Stand-in for the Android_CN_OAID library (a device service): registering needs nothing here, as DeviceID
// answers from the context it is given.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public class DeviceIdentifier {
    public static void register(Application app) {
    }
}
