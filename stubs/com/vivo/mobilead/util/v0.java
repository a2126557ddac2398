// Stand-in for vivo's ad SDK: the replacement text of an ad for a template view, if it has one.
package com.vivo.mobilead.util;

import android.content.Context;

import com.vivo.ad.model.b;
import com.vivo.ad.model.b0;

public class v0 {
    public static b0 c(Context context, b adInfo, int position, int type) {
        return adInfo.getReplacement();
    }
}
