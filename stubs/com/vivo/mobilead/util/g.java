// Stand-in for vivo's ad SDK: material helpers (the ad's material model; whether a material carries html).
package com.vivo.mobilead.util;

import android.content.Context;

import com.vivo.ad.model.b;
import com.vivo.ad.model.e;

public class g {
    public static int a(Context context, b adInfo) {
        return adInfo.getMaterialModel();
    }

    public static boolean a(e material) {
        return material != null && material.D() != null;
    }
}
