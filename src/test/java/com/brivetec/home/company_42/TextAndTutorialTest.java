/*
 * Tests TextViewListActivity, which an "id" extra turns into one text page, and
 * MenuTextDetailActivity, which an "index" extra turns into one stitch's tutorial. For text pages
 * it checks the title and row count, the rendering of HTML into tappable links and bold spans, and
 * closing by the back key and the up arrow. For tutorials it checks the page count and
 * description. It also checks that tapping an image page starts the preview with that page's asset
 * path, while drawable pages and the fallback page start nothing. Rows are reached with
 * Screens.row, which lays the list out so holders exist.
 */
package com.brivetec.home.company_42;

import static com.brivetec.home.company_42.Screens.open;
import static com.brivetec.home.company_42.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_42.adapter.MenuTextDetailAdapter;
import com.brivetec.home.company_42.model.HomeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The text pages and a stitch's tutorial pages.
 */
@RunWith(RobolectricTestRunner.class)
public class TextAndTutorialTest {

    /**
     * Opens a fresh text page for the given id on each call.
     */
    private TextViewListActivity textPage(String id) {
        return open(TextViewListActivity.class, new Intent().putExtra("id", id));
    }

    @Test
    public void eachTextPageHasItsTitleAndRows() {
        // Each entry holds the id, the expected title and the expected row count as text. An
        // unknown id gives an empty title and one row.
        String[][] pages = {{"privacy_policy", "Privacy Policy", "13"}, {"about_us", "About Developer", "1"},
                {"disclaimer", "App's Disclaimer", "1"}, {"contact_us", "Contact Us", "1"},
                {"unlock_tips", "Unlock Tips!", "1"}, {"unknown", "", "1"}};
        for (String[] page : pages) {
            TextViewListActivity activity = textPage(page[0]);
            assertEquals(page[1], activity.toolbar.getTitle().toString());
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            assertEquals(Integer.parseInt(page[2]), list.getAdapter().getItemCount());
        }
        // The unknown page's single row shows the title "Testing".
        View unknown = row((RecyclerView) textPage("unknown").findViewById(R.id.recyclerView), 0);
        assertEquals("Testing", ((TextView) unknown.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void textPagesRenderHtmlWithTappableLinksAndBold() {
        // Row 6 of the privacy policy holds the AdMob link. The LinkMovementMethod makes its
        // URLSpan tappable.
        View admob = row((RecyclerView) textPage("privacy_policy").findViewById(R.id.recyclerView), 6);
        TextView desc = admob.findViewById(R.id.tvDesc);
        assertTrue(desc.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan[] links = ((Spanned) desc.getText()).getSpans(0, desc.length(), URLSpan.class);
        assertEquals("https://support.google.com/admob/answer/6128543", links[0].getURL());
        // The text ends with "here." as plain text, so the markup was turned into spans and not
        // shown raw.
        assertTrue(desc.getText().toString().endsWith("here."));

        View tips = row((RecyclerView) textPage("unlock_tips").findViewById(R.id.recyclerView), 0);
        Spanned body = (Spanned) ((TextView) tips.findViewById(R.id.tvDesc)).getText();
        StyleSpan[] bold = body.getSpans(0, body.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        // A bold StyleSpan, with no literal "<b>" left in the text, shows the HTML was parsed and
        // not printed.
        assertTrue(body.toString().startsWith("Basically") && !body.toString().contains("<b>"));
    }

    @Test
    public void textPageClosesOnBackKeyAndUpArrow() {
        TextViewListActivity activity = textPage("about_us");
        // Other keys are not handled: onKeyDown returns false and the page stays open. Only the
        // back key finishes it.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        activity = textPage("about_us");
        // android.R.id.home is the up arrow in the toolbar, and idling runs the finish before the
        // check.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tutorialShowsItsPagesAndAPageTapOpensThePreview() {
        // Index 23 maps to a tutorial with two pages and an empty description.
        MenuTextDetailActivity activity = open(MenuTextDetailActivity.class, new Intent().putExtra("index", 23));
        RecyclerView pages = activity.findViewById(R.id.recyclerView);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals("", ((TextView) activity.findViewById(R.id.tvDesc)).getText().toString());
        ImageView page = row(pages, 1).findViewById(R.id.ivImage);
        assertTrue(page.getDrawable() != null);
        page.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuGambarDetailActivity.class.getName(), preview.getComponent().getClassName());
        // The extra is the tapped page's asset path, the same form PreviewTest uses for its
        // "image" extra.
        assertEquals("18_Metric_Conversion_Chart/screenshot02.webp", preview.getStringExtra("image"));

        // Drawable pages bound into those holders open nothing.
        ((MenuTextDetailAdapter) pages.getAdapter()).setItems(Arrays.asList(new HomeModel(R.drawable.home), new HomeModel(R.drawable.home)));
        // Each holder is clicked after the new items are bound, so the drawable pages are the ones
        // tested.
        row(pages, 0).findViewById(R.id.ivImage).performClick();
        row(pages, 1).findViewById(R.id.ivImage).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The up arrow finishes the tutorial here, with no idle needed before the check.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unmappedTutorialIndexFallsBackToHomeImage() {
        // Index 4 has no mapped pages, so the tutorial falls back to one page showing
        // R.drawable.home, with the description "SSSS ROLL".
        MenuTextDetailActivity activity = open(MenuTextDetailActivity.class, new Intent().putExtra("index", 4));
        RecyclerView pages = activity.findViewById(R.id.recyclerView);
        assertEquals(1, pages.getAdapter().getItemCount());
        assertEquals("SSSS ROLL", ((TextView) activity.findViewById(R.id.tvDesc)).getText().toString());
        ImageView page = row(pages, 0).findViewById(R.id.ivImage);
        // getCreatedFromResId confirms the drawable came from the home resource and not from an
        // asset path.
        assertEquals(R.drawable.home, shadowOf(page.getDrawable()).getCreatedFromResId());
        page.performClick();
        // Like the drawable pages above, the fallback page opens no preview.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
