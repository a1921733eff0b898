/*
 * Robolectric tests of small helpers: the bold-markup parsing of two list adapters, the square
 * layout's measuring, the web client's link handling and the drawable-to-bitmap conversion. Each
 * object is built directly with the application context, so no screen is started.
 */
package com.brivetec.home.company_42;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.view.View;
import android.webkit.WebView;

import com.brivetec.home.company_42.adapter.MenuTextDetailAdapter;
import com.brivetec.home.company_42.adapter.TextViewListAdapter;
import com.brivetec.home.company_42.localData.CustomTypefaceSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The helpers with public calls.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Checks the text left after tag removal. It also checks that the CustomTypefaceSpan runs, in
     * the order getSpans returns them, cover exactly the given bold strings; passing no bold
     * strings means there must be no spans.
     */
    private static void assertBoldRuns(SpannableStringBuilder text, String plain, String... bold) {
        assertEquals(plain, text.toString());
        CustomTypefaceSpan[] spans = text.getSpans(0, text.length(), CustomTypefaceSpan.class);
        assertEquals(bold.length, spans.length);
        for (int i = 0; i < bold.length; i++) {
            assertEquals(bold[i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
        }
    }

    @Test
    public void makeSpannableRemovesTagsAndBoldsWhatTheyHeld() {
        // The lazy group (.+?) stops at the first closing tag, so the two tagged words become two
        // runs rather than one run spanning the text between them.
        String input = "Use <b>two</b> loops, then <b>pull</b> through.";
        assertBoldRuns(new MenuTextDetailAdapter(null, null).makeSpannable(input, "<b>(.+?)</b>", "<b>", "</b>"),
                "Use two loops, then pull through.", "two", "pull");
        assertBoldRuns(new TextViewListAdapter(null, null).makeSpannable(input, "<b>(.+?)</b>", "<b>", "</b>"),
                "Use two loops, then pull through.", "two", "pull");
        assertBoldRuns(new TextViewListAdapter(null, null).makeSpannable("No tags", "<b>(.+?)</b>", "<b>", "</b>"),
                "No tags");
        // A regex replacement string would read a dollar sign or a backslash as a group reference
        // or an escape. These inputs check that both come through literally, in the text and in
        // the runs.
        String signs = "Pay <b>$5</b> or <b>a\\b</b>";
        assertBoldRuns(new MenuTextDetailAdapter(null, null).makeSpannable(signs, "<b>(.+?)</b>", "<b>", "</b>"),
                "Pay $5 or a\\b", "$5", "a\\b");
        assertBoldRuns(new TextViewListAdapter(null, null).makeSpannable(signs, "<b>(.+?)</b>", "<b>", "</b>"),
                "Pay $5 or a\\b", "$5", "a\\b");
        // Checks the typeface itself: drawing with the span sets the paint to
        // Typeface.DEFAULT_BOLD.
        CustomTypefaceSpan span = new MenuTextDetailAdapter(null, null).makeSpannable("<b>a</b>", "<b>(.+?)</b>", "<b>", "</b>")
                .getSpans(0, 1, CustomTypefaceSpan.class)[0];
        TextPaint paint = new TextPaint();
        span.updateDrawState(paint);
        assertSame(Typeface.DEFAULT_BOLD, paint.getTypeface());
    }

    @Test
    public void squareLayoutTakesItsWidthAsHeight() {
        SquareRelativeLayout layout = new SquareRelativeLayout(context);
        // Width 120 and height 40 are both exact, yet the measured height is 120, so the height
        // spec gives way to the width.
        layout.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        assertEquals(120, layout.getMeasuredHeight());
    }

    @Test
    public void webViewControllerKeepsLinksInItsView() {
        WebView webView = new WebView(context);
        // True means the client handled the link itself; the shadow's last loaded URL shows the
        // link was loaded into this same WebView.
        assertTrue(new WebViewController().shouldOverrideUrlLoading(webView, "https://sample-studio.example/"));
        assertEquals("https://sample-studio.example/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void drawableToBitmapKeepsBitmapsAndDrawsOthers() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // A BitmapDrawable hands back its own bitmap object. A ColorDrawable has no intrinsic
        // size, and its drawn bitmap comes out 1 by 1.
        assertSame(bitmap, MenuGambarDetailActivity.drawableToBitmap(new BitmapDrawable(context.getResources(), bitmap)));
        Bitmap drawn = MenuGambarDetailActivity.drawableToBitmap(new ColorDrawable(Color.RED));
        assertEquals(1, drawn.getWidth());
        assertEquals(1, drawn.getHeight());
    }
}
