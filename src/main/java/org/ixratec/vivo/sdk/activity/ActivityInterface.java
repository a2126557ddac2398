/*
 * Contract for the host activity: string-based invoke and query calls, lifecycle hooks around
 * creation, back and exit, native callbacks, and calls that push script into web views.
 */
package org.ixratec.vivo.sdk.activity;

import android.app.Activity;

public interface ActivityInterface {
    void invoke(Activity activity, String data);

    void invoke(String str);

    void invoke(String str, String userName);

    void invoke(String str, int coin);

    String callString(String data);

    void onExit(Activity activity);

    void onPreCreate(Activity activity);

    void onPostCreate(Activity activity);

    void onPostBack(Activity activity);


    void evaluateJsToVideoH5(String tag);

    void evaluateJsToNativeH5(String method, String Content);

    void onJniCall(int num, String msg);
}
