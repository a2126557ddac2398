// Stand-in for vivo's ad SDK: its picture loader, reading a local picture file (a path or file: address) and
// answering on the main looper; it fetches nothing from the network.
package com.vivo.mobilead.util.p1.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.model.VivoAdError;

import java.io.File;

public class b {
    private static final b INSTANCE = new b();

    public static b b() {
        return INSTANCE;
    }

    public void a(String url, com.vivo.mobilead.util.p1.a.c.b callback) {
        String path = url.startsWith("file:") ? Uri.parse(url).getPath() : url;
        Bitmap bitmap = new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bitmap != null) {
                callback.a(url, bitmap);
            } else {
                callback.a(new VivoAdError(402, "picture not loaded: " + url));
            }
        });
    }
}
