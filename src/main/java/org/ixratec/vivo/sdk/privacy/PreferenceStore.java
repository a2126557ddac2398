/*
 * Process-wide singleton over one private SharedPreferences file, whose name is decrypted when the
 * instance is built. It offers boolean reads and asynchronous apply() writes.
 */
package org.ixratec.vivo.sdk.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import org.ixratec.vivo.sdk.StringDecryptor;

public class PreferenceStore {

    /**
     * Created on the first getInstance call. The Context passed then picks the store, and every
     * later Context is ignored.
     */
    private static PreferenceStore sInstance;
    private SharedPreferences preferences;
    private Context appContext;

    private PreferenceStore(Context ctx) {
        // Keeping the application context instead of the caller's means the singleton never holds
        // on to an Activity.
        this.appContext = ctx.getApplicationContext();
        initPreferences();
    }

    public static synchronized PreferenceStore getInstance(Context ctx) {
        if (sInstance == null) {
            sInstance = new PreferenceStore(ctx);
        }
        return sInstance;
    }

    private void initPreferences() {
        preferences = appContext.getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return preferences.getBoolean(key, false);
    }
}
