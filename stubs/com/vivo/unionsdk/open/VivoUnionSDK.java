// Stand-in for vivo's union (account) SDK, a sign-in service. login answers the registered callback, on the main
// looper, with an account kept for this install; exit shows a plain dialog whose buttons answer the exit callback.
// Only a test's own call to cancelNextLogin makes a login cancel.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class VivoUnionSDK {
    private static VivoAccountCallback accountCallback;
    private static boolean cancelNextLogin;

    public static void cancelNextLogin() {
        cancelNextLogin = true;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            VivoAccountCallback callback = accountCallback;
            if (callback == null) {
                return;
            }
            if (cancelNextLogin) {
                cancelNextLogin = false;
                callback.onVivoAccountLoginCancel();
                return;
            }
            SharedPreferences account = activity.getSharedPreferences("vivo_union_account", Context.MODE_PRIVATE);
            String openId = account.getString("openId", null);
            if (openId == null) {
                openId = UUID.randomUUID().toString().replace("-", "");
                account.edit().putString("openId", openId).apply();
            }
            callback.onVivoAccountLogin(openId, "vivo_" + openId.substring(0, 6), UUID.randomUUID().toString());
        });
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setNegativeButton("Cancel", (dialog, which) -> callback.onExitCancel())
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitConfirm())
                .setCancelable(false)
                .show();
    }
}
