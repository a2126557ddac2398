// Stand-in for vivo's template engine (advv): expression test and dp conversion.
package com.vivo.advv;

import android.content.res.Resources;

public class Utils {
    /** An expression value such as ${data.title}, resolved later by the view cache. */
    public static boolean isEL(String value) {
        return value != null && value.startsWith("${") && value.endsWith("}");
    }

    public static int dp2px(double dp) {
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
