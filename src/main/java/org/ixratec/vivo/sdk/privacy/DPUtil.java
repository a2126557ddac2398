/*
 * Converts density-independent pixels to pixels, and reads the default display's width and height
 * in pixels through the window service.
 */
package org.ixratec.vivo.sdk.privacy;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import org.ixratec.vivo.sdk.StringDecryptor;

public class DPUtil {
    public static int dp2px(Context c, float dp) {
        float density = c.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds a positive result to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) ((dp * density) + 0.5f);
    }

    public static int getScressWidth(Context context) {
        // The system service name is a decrypted string, and the result is cast straight to
        // WindowManager.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScresHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
