// Stand-in for the Android_CN_OAID library (a device service): answers, on the main looper, with an id kept for this
// install.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class DeviceID {
    public static void getOAID(Context context, IGetter getter) {
        new Handler(Looper.getMainLooper()).post(() -> {
            SharedPreferences store = context.getSharedPreferences("oaid_device", Context.MODE_PRIVATE);
            String oaid = store.getString("oaid", null);
            if (oaid == null) {
                oaid = UUID.randomUUID().toString();
                store.edit().putString("oaid", oaid).commit();
            }
            getter.onOAIDGetComplete(oaid);
        });
    }
}
