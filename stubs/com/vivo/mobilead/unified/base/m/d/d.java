// Stand-in for vivo's ad SDK: the text view that its template view h drives.
package com.vivo.mobilead.unified.base.m.d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public class d extends TextView {
    private int clickArea;
    private ImageView.ScaleType scaleType;
    private final int[] borderRadius = new int[4];

    public d(Context context) {
        super(context);
    }

    public void setClickArea(int clickArea) {
        this.clickArea = clickArea;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /** Text size in the given unit. */
    public void a(int unit, float size) {
        setTextSize(unit, size);
    }

    /** Line spacing: extra pixels and multiplier (an unset multiplier keeps single spacing). */
    public void a(float extra, float multiplier) {
        setLineSpacing(extra, multiplier > 0 ? multiplier : 1f);
    }

    public void a(Typeface typeface, int style) {
        setTypeface(typeface, style);
    }

    public void setBorderTopLeftRadius(int radius) {
        borderRadius[0] = radius;
    }

    public void setBorderTopRightRadius(int radius) {
        borderRadius[1] = radius;
    }

    public void setBorderBottomLeftRadius(int radius) {
        borderRadius[2] = radius;
    }

    public void setBorderBottomRightRadius(int radius) {
        borderRadius[3] = radius;
    }

    public void setTvBg(int color) {
        setBackgroundColor(color);
    }

    public void setPicBg(Bitmap bitmap) {
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    public void a(byte[] bytes, File file) {
        Bitmap bitmap = bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
        if (bitmap == null && file != null) {
            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (bitmap != null) {
            setPicBg(bitmap);
        }
    }
}
