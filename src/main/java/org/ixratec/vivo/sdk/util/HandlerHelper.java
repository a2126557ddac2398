/*
 * Shared handler bound to the main looper, used for the delayed load retries.
 */
package org.ixratec.vivo.sdk.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerHelper {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
}
