/*
 * Drives the view h through a parse and then a bind under Robolectric, and prints the state of its
 * inner TextView after each stage. Attributes are keyed by the hashCode of their names. Most go
 * through setAttribute, the two sizes through setRPAttribute, and onParseValueFinished closes the
 * parse. A temporary PNG is then written so that bgPicUrl can point at a real local file before
 * h.a is called. print reaches the private mTextView field by reflection, so renaming that field
 * breaks it with NoSuchFieldException.
 */
package com.vivo.mobilead.unified.base.m.d;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.vivo.ad.model.b;
import com.vivo.ad.model.e;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.ixratec.vivo.sdk.Looping;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for the template text view h: feeds it attributes as the template engine does, finishes the
 * parse, binds an ad to it and prints what its TextView then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateTextExample {
    @Test
    public void run() throws Exception {
        ViewCache cache = new ViewCache();
        h view = new h(new VafContext(RuntimeEnvironment.getApplication()), cache);
        // Keys are the String.hashCode of each attribute name, so a misspelt name simply produces
        // another integer key instead of failing here.
        view.setAttribute("text".hashCode(), "Tap to <b>play</b>");
        view.setAttribute("supportHTMLStyle".hashCode(), 1);
        view.setAttribute("textColor".hashCode(), Color.WHITE);
        view.setAttribute("textStyle".hashCode(), 1 | 4); // bold, underline
        view.setAttribute("lines".hashCode(), 2);
        view.setAttribute("gravity".hashCode(), 4 | 32); // centred both ways
        // textSize and lineHeight use setRPAttribute instead of setAttribute, and the size printed
        // later is what getTextSize reports in pixels after that path.
        view.setRPAttribute("textSize".hashCode(), 28);
        view.setRPAttribute("lineHeight".hashCode(), 40);
        view.setAttribute("ellipsize".hashCode(), 2); // end
        // The first print follows this call, so its output shows the attributes above as they
        // stand once the parse is closed.
        view.onParseValueFinished(0);
        print("after parse", view);

        // A real 64x16 PNG on disk gives bgPicUrl a readable path, and deleteOnExit removes the
        // file when the JVM ends.
        File png = File.createTempFile("tvbg", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        view.setAttribute("bgPicUrl".hashCode(), png.getPath());
        // The string given to e carries an i tag, so the second print shows how markup in bound
        // text comes out in the TextView.
        view.a(new b(3, new e("Only <i>today</i>: 50% off"), null));
        Looping.settle(); // the picture loader answers on the main looper
        print("after binding an html ad", view);
    }

    /**
     * Casts the reflected field to d, so a field of another type fails with ClassCastException.
     */
    private static void print(String step, h view) throws Exception {
        Field field = h.class.getDeclaredField("mTextView");
        field.setAccessible(true);
        d tv = (d) field.get(view);
        // textStyle shows up as paint flags, so bold is checked through FAKE_BOLD_TEXT_FLAG and
        // not through the typeface.
        int flags = tv.getPaintFlags();
        Drawable bg = tv.getBackground();
        System.out.println("> " + step);
        System.out.println("  text: " + tv.getText());
        System.out.println("  colour: #" + Integer.toHexString(tv.getCurrentTextColor())
                + ", size: " + tv.getTextSize() + " px, lines: " + tv.getMaxLines()
                + ", gravity: 0x" + Integer.toHexString(tv.getGravity()) + ", ellipsize: " + tv.getEllipsize());
        System.out.println("  paint: bold " + ((flags & Paint.FAKE_BOLD_TEXT_FLAG) != 0)
                + ", underline " + ((flags & Paint.UNDERLINE_TEXT_FLAG) != 0)
                + ", strike-through " + ((flags & Paint.STRIKE_THRU_TEXT_FLAG) != 0));
        // A ColorDrawable prints its colour and a BitmapDrawable its size, which should read 64x16
        // when the written PNG is used; anything else goes through String.valueOf, which prints
        // null when there is no background.
        System.out.println("  background: " + (bg instanceof ColorDrawable
                ? "colour #" + Integer.toHexString(((ColorDrawable) bg).getColor())
                : bg instanceof BitmapDrawable
                ? "picture " + ((BitmapDrawable) bg).getBitmap().getWidth() + "x"
                        + ((BitmapDrawable) bg).getBitmap().getHeight()
                : String.valueOf(bg)));
    }
}
