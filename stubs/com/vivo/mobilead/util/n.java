// Stand-in for vivo's ad SDK: parses a colour, with a light grey for an empty or unknown one.
package com.vivo.mobilead.util;

import android.graphics.Color;

public class n {
    public static int a(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.rgb(224, 224, 224);
        }
    }
}
