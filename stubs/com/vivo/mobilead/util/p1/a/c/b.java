// Stand-in for vivo's ad SDK: the callback of its picture loader.
package com.vivo.mobilead.util.p1.a.c;

import android.graphics.Bitmap;

import com.vivo.mobilead.model.VivoAdError;

import java.io.File;

public class b {
    public void a(String url, Bitmap bitmap) {
    }

    public void a(String url, byte[] bytes, File file) {
    }

    public void a(VivoAdError error) {
    }
}
