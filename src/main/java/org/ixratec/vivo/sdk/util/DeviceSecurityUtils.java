/*
 * Static helpers: login and exit forward to the VivoSdkManager singleton, md5 returns a lowercase
 * hex digest, and getDeviceId reads ANDROID_ID from secure settings.
 */
package org.ixratec.vivo.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.support.v4.ExitCallback;
import android.support.v4.LoginListener;
import android.support.v4.VivoSdkManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceSecurityUtils {

    public static void login(Activity activity, LoginListener listener) {
        VivoSdkManager.getInstance().login(activity, listener);
    }

    public static void exitWithListener(Activity activity, ExitListener listener) {
        // onCancel maps to exitFailure and exitSuccess passes straight through; the listener must
        // not be null, since both are called without a check.
        VivoSdkManager.getInstance().exit(activity, new ExitCallback() {
            @Override
            public void onCancel() {
                listener.exitFailure();
            }

            @Override
            public void exitSuccess() {
                listener.exitSuccess();
            }
        });
    }

    public static String md5(String text) {
        try {
            // Hashing the UTF-8 bytes makes the digest independent of the platform charset; the
            // result has 32 hex characters, because each of the 16 bytes is padded to two.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Returns the ANDROID_ID string read through this context's content resolver.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
