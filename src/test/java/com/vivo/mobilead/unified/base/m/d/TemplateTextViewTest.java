/*
 * Exercises the template text view h, which keeps a TextView subclass d in its private mTextView
 * field, read here by reflection. Attributes are set by integer key, and onParseValueFinished
 * applies them to the TextView. A later call to a(...) with a model object b then applies the ad
 * text, a replacement text, a background colour or a background picture. Values written as ${...}
 * expressions are not applied; they are recorded in the shared ViewCache instead. Background
 * pictures finish asynchronously, so those checks call Looping.settle before reading the
 * background.
 */
package com.vivo.mobilead.unified.base.m.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.LineHeightSpan;
import android.view.Gravity;

import com.vivo.ad.model.b;
import com.vivo.ad.model.b0;
import com.vivo.ad.model.e;
import com.vivo.advv.Utils;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.ixratec.vivo.sdk.Looping;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The template text view h: engine attributes and ad info reach its TextView. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTextViewTest {
    /**
     * Attribute keys passed to setAttribute; the two background keys are built as the hash of
     * their names, and the rest are fixed values.
     */
    private static final int TEXT = 3556653, TEXT_COLOR = -1063571914, TEXT_STYLE = -1048634236, LINES = 102977279,
            GRAVITY = 280523342, LINE_HEIGHT = -515807685, MAX_WIDTH = 400381634, MAX_HEIGHT = -906066005,
            MAX_EMS = -1081163577, HTML = 506010071, BG_PIC_URL = "bgPicUrl".hashCode(),
            BG_COLOR = "bgColor".hashCode();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by every h built in a test, so the expression entries collect in cache.items in the
     * order they were set.
     */
    private final ViewCache cache = new ViewCache();
    private final h view = new h(new VafContext(RuntimeEnvironment.getApplication()), cache);

    /**
     * Reads h's private mTextView by reflection; it throws if the field is missing.
     */
    private static d tv(h view) throws Exception {
        Field f = h.class.getDeclaredField("mTextView");
        f.setAccessible(true);
        return (d) f.get(view);
    }

    @Test
    public void attributesAndAdInfoReachTheTextView() throws Exception {
        view.setAttribute(TEXT, "Hello");
        view.setAttribute(TEXT_COLOR, Color.RED);
        view.setAttribute(LINES, 2);
        // The engine's bits 4 and 32 together come out as Gravity.CENTER, so h translates these
        // bits rather than passing the number through.
        view.setAttribute(GRAVITY, 4 | 32);
        // Style bits 1, 4 and 8 become the fake-bold, underline and strike-through paint flags
        // checked below.
        view.setAttribute(TEXT_STYLE, 1 | 4 | 8);
        view.onParseValueFinished(0);
        d tv = tv(view);
        assertEquals("Hello", tv.getText().toString());
        assertEquals(Color.RED, tv.getCurrentTextColor());
        assertEquals(2, tv.getMaxLines());
        assertEquals(Gravity.CENTER, tv.getGravity());
        int flags = Paint.FAKE_BOLD_TEXT_FLAG | Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG;
        // Masking limits the check to these three flags, ignoring any other flags the paint
        // carries.
        assertEquals(flags, tv.getPaintFlags() & flags);

        view.setAttribute(BG_COLOR, Color.BLUE);
        // Model 3 with an e that carries text replaces the attribute text, and the colour set just
        // before becomes the background.
        view.a(new b(3, new e("Sale 50%"), null));
        assertEquals("Sale 50%", tv.getText().toString());
        assertEquals(Color.BLUE, ((ColorDrawable) tv.getBackground()).getColor());
    }

    @Test
    public void materialModelPicksTheTextAndAReplacementWins() throws Exception {
        // Before any materialText attribute is set, model 1 with no e gives empty text.
        view.a(new b(1, null, null));
        assertEquals("", tv(view).getText().toString());
        for (int model = 1; model <= 4; model++) {
            // The key for materialTextN is that name's hash; model N gets the Nth letter of
            // "yzAB", so each model's text is distinct.
            view.setAttribute(("materialText" + model).hashCode(), "yzAB".substring(model - 1, model));
        }
        for (int model = 1; model <= 4; model++) {
            // An e with null text falls back to the materialText attribute of the chosen model.
            view.a(new b(model, new e(null), null));
            assertEquals("yzAB".substring(model - 1, model), tv(view).getText().toString());
        }
        // A b0 replacement text overrides the model's text.
        view.a(new b(1, null, new b0("replaced")));
        assertEquals("replaced", tv(view).getText().toString());
        // no colour set: the default light grey
        assertEquals(Color.rgb(224, 224, 224), ((ColorDrawable) tv(view).getBackground()).getColor());
    }

    @Test
    public void pictureUrlLoadsTheBackgroundOrFallsBackToTheColour() throws Exception {
        // A real 6 by 4 PNG is written so the background load has something to decode; the width
        // of 6 identifies it afterwards.
        File png = tmp.newFile("bg.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        view.setAttribute(BG_PIC_URL, png.getAbsolutePath());
        view.a(new b(3, new e("x"), null));
        Looping.settle();
        // The background becomes a BitmapDrawable made from the decoded file.
        assertEquals(6, ((BitmapDrawable) tv(view).getBackground()).getBitmap().getWidth());

        view.setAttribute(BG_COLOR, Color.GREEN);
        // A path to a file that does not exist makes the load fail, and the view falls back to the
        // BG_COLOR colour set just before.
        view.setAttribute(BG_PIC_URL, new File(tmp.getRoot(), "missing.png").getPath());
        view.a(new b(3, new e("x"), null));
        Looping.settle();
        assertEquals(Color.GREEN, ((ColorDrawable) tv(view).getBackground()).getColor());
    }

    @Test
    public void expressionValuesGoToTheViewCache() throws Exception {
        // Values in ${...} form are handed to the ViewCache instead of being applied.
        view.setAttribute(TEXT, "${title}");
        view.setAttribute(BG_PIC_URL, "${bg}");
        view.onParseValueFinished(0);
        // The text stays empty because the expression was not set as literal text.
        assertEquals("", tv(view).getText().toString());
        view.a(new b(4, null, null));
        assertTrue(tv(view).getBackground() instanceof ColorDrawable); // no picture url was kept
        assertEquals(2, cache.items.size());
        assertEquals(TEXT, cache.items.get(0).key);
        assertEquals("${title}", cache.items.get(0).value);
        assertEquals(2, cache.items.get(0).valueType);
        assertEquals("${bg}", cache.items.get(1).value);
    }

    @Test
    public void htmlStyleOnParsesTheTextAndOffKeepsIt() throws Exception {
        view.setAttribute(TEXT, "<b>x</b>");
        view.onParseValueFinished(0);
        // With the HTML attribute unset, the markup is kept as literal text.
        assertEquals("<b>x</b>", tv(view).getText().toString());
        view.setAttribute(HTML, 1);
        view.onParseValueFinished(0);
        // After HTML is set to 1, the same text is parsed and only the visible x remains.
        assertEquals("x", tv(view).getText().toString());
        view.a(new b(1, null, null)); // no text for this material model
        assertEquals("", tv(view).getText().toString());
    }

    @Test
    public void lineHeightWrapsTheTextInAFixedHeightLine() throws Exception {
        view.setAttribute(TEXT, "tall");
        view.onParseValueFinished(0);
        // Without a line height, the text is set plain, with no spans.
        assertFalse(tv(view).getText() instanceof Spanned);
        view.setAttribute(LINE_HEIGHT, 30);
        view.onParseValueFinished(0);
        CharSequence text = tv(view).getText();
        assertEquals("tall", text.toString());
        // Exactly one LineHeightSpan covers all four characters.
        LineHeightSpan[] spans = ((Spanned) text).getSpans(0, 4, LineHeightSpan.class);
        assertEquals(1, spans.length);
        Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
        // The starting metrics give a 13 px line; chooseHeight must stretch descent minus ascent
        // to 30 dp in pixels, whatever the starting values.
        fm.ascent = -10;
        fm.descent = 3;
        spans[0].chooseHeight(text, 0, 4, 0, 0, fm);
        assertEquals(Utils.dp2px(30), fm.descent - fm.ascent);
    }

    @Test
    public void maxEmsWinsOverMaxWidthAndHeight() throws Exception {
        // Max width and height are given in dp and converted through Utils.dp2px.
        view.setAttribute(MAX_WIDTH, 100);
        view.setAttribute(MAX_HEIGHT, 40);
        view.onParseValueFinished(0);
        assertEquals(Utils.dp2px(100), tv(view).getMaxWidth());
        assertEquals(Utils.dp2px(40), tv(view).getMaxHeight());

        // A second view keeps the first view's max height out of this case.
        h other = new h(new VafContext(RuntimeEnvironment.getApplication()), cache);
        other.setAttribute(MAX_WIDTH, 100);
        other.setAttribute(MAX_EMS, 5);
        other.onParseValueFinished(0);
        assertEquals(5, tv(other).getMaxEms());
        // When max ems is set, max width stays at -1, so ems takes precedence over width.
        assertEquals(-1, tv(other).getMaxWidth());
    }

    @Test
    @Config(qualifiers = "ar")
    public void rightToLeftMirrorsTheGravity() throws Exception {
        // Under the ar locale, bits 1 and 8 come out as RIGHT and TOP, so h takes the layout
        // direction into account for the horizontal bit.
        view.setAttribute(GRAVITY, 1 | 8);
        view.onParseValueFinished(0);
        assertEquals(Gravity.RIGHT | Gravity.TOP, tv(view).getGravity());
    }
}
