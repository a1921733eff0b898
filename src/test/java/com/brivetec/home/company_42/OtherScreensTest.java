/*
 * Robolectric tests of the home grid, the searchable menu, the photo pager and the slideshow. They
 * are reached by navigating MainActivity's controller to a destination, or by opening an activity
 * with an index extra. List data goes into LocalDataSource before the screen is shown. Taps are
 * checked through the next started intent's short class name and int extra, or through the latest
 * alert dialog.
 */
package com.brivetec.home.company_42;

import static com.brivetec.home.company_42.Screens.open;
import static com.brivetec.home.company_42.Screens.openAndRecreate;
import static com.brivetec.home.company_42.Screens.row;
import static com.brivetec.home.company_42.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivetec.home.company_42.adapter.HomeAdapter;
import com.brivetec.home.company_42.adapter.MenuAdapter;
import com.brivetec.home.company_42.localData.LocalDataSource;
import com.brivetec.home.company_42.model.HomeModel;
import com.brivetec.home.company_42.model.MenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * The screens nothing in the app's own flow opens.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private MainActivity showDestination(int destination) {
        MainActivity activity = startMain();
        // Reset first, so that a dialog found later comes from the destination and not from
        // starting MainActivity, such as the consent form.
        ShadowAlertDialog.reset();
        activity.navController.navigate(destination);
        // Idle so that the navigation and the fragment's setup finish before the caller reads any
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String started(MainActivity activity, String extra) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns, for example, ".MenuGambarDetailActivity 1"; -1 marks a missing extra.
        return intent.getComponent().getShortClassName() + " " + intent.getIntExtra(extra, -1);
    }

    @Test
    public void homeGridOpensGalleryForUnlockedAndAsksForVideoWhenLocked() {
        MainActivity activity = showDestination(R.id.defaultFragment);
        // Before setHome the grid is empty, yet getHome already returns a non-null value.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertNotNull(LocalDataSource.getHome());

        LocalDataSource.setHome(Arrays.asList(new HomeModel("Shells", R.drawable.home, true, ""),
                new HomeModel("Lace", R.drawable.home, false, "")));
        activity = showDestination(R.id.defaultFragment);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        row(grid, 0).performClick();
        // Row 0 is unlocked and opens the gallery with index 1, its place in the list plus one.
        assertEquals(".MenuGambarDetailActivity 1", started(activity, "index"));
        // Row 1 is locked, so instead of starting anything it asks the user to watch a rewarded
        // video.
        row(grid, 1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.reward_video_dialog), shadowOf(dialog).getMessage().toString());

        // Ad rows bound into the card rows' holders take no tap.
        ShadowAlertDialog.reset();
        ((HomeAdapter) grid.getAdapter()).setItems(Arrays.asList(new HomeModel(true), new HomeModel(true)));
        row(grid, 0).performClick();
        row(grid, 1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void searchableMenuFiltersIgnoringCaseAndClearBringsAllBack() {
        LocalDataSource.setMenu(Arrays.asList(new MenuModel("Chain", "basic", true, ""),
                new MenuModel("Slip Stitch", "basic", true, ""), new MenuModel("Chain Color Change", "color", true, "")));
        MainActivity activity = showDestination(R.id.menuFragment);
        RecyclerView menu = activity.findViewById(R.id.recyclerView);
        EditText search = activity.findViewById(R.id.etSearch);
        // "STITCH" matches only "Slip Stitch" and "chain" matches both chain rows, so matching
        // ignores case and finds the text anywhere in the title.
        search.setText("STITCH");
        assertEquals(1, menu.getAdapter().getItemCount());
        search.setText("chain");
        assertEquals(2, menu.getAdapter().getItemCount());
        row(menu, 1).performClick();
        // Row 1 of the filtered list is "Chain Color Change", third in the full list, so it gets
        // index 3: the extra counts from 1 in the unfiltered list, not from the visible position.
        assertEquals(".MenuTextDetailActivity 3", started(activity, "index"));

        activity.findViewById(R.id.llClear).performClick();
        assertEquals("", search.getText().toString());
        // Clearing resets the filter as well as the text, and all three rows come back.
        assertEquals(3, menu.getAdapter().getItemCount());

        // An ad row bound into a menu row's holder takes no tap.
        row(menu, 0);
        ((MenuAdapter) menu.getAdapter()).setItems(Arrays.asList(new MenuModel(true)));
        row(menu, 0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void photoPagerShowsTheIndexImageBehindTheIntro() {
        // Index 1 gives one page with its image set, and tapping tvBegin leaves the pager on page
        // 0.
        Menu2DetailActivity activity = open(Menu2DetailActivity.class, new Intent().putExtra("index", 1));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        assertNotNull(((ImageView) pager.findViewById(R.id.photoView)).getDrawable());
        activity.findViewById(R.id.tvBegin).performClick();
        assertEquals(0, pager.getCurrentItem());

        activity = open(Menu2DetailActivity.class, new Intent().putExtra("index", 2));
        pager = activity.findViewById(R.id.viewPager);
        ImageView photo = pager.findViewById(R.id.photoView);
        // Index 2 shows R.drawable.home, and openAndRecreate checks that the same image survives
        // recreation.
        assertEquals(R.drawable.home, shadowOf(photo.getDrawable()).getCreatedFromResId());

        activity = openAndRecreate(Menu2DetailActivity.class, new Intent().putExtra("index", 2));
        photo = activity.findViewById(R.id.viewPager).findViewById(R.id.photoView);
        assertEquals(R.drawable.home, shadowOf(photo.getDrawable()).getCreatedFromResId());

        activity = open(Menu2DetailActivity.class, new Intent().putExtra("index", 3));
        // An index with no images, 3 here, gives an empty pager rather than a failure.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void slideshowPlaysAndPausesThroughTheSeekBar() {
        SlideShowActivity activity = open(SlideShowActivity.class, new Intent().putExtra("index", 1).putExtra("title", "Shells"));
        assertEquals("Shells", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertNotNull(((ImageView) pager.findViewById(R.id.ivImage)).getDrawable());
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        activity.findViewById(R.id.btnNext).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        // Two taps on btnNext and one on btnPrevious put the seek bar at 2 and then 1, while the
        // pager stays on page 0.
        assertEquals(2, seekBar.getProgress());
        activity.findViewById(R.id.btnPrevious).performClick();
        assertEquals(1, seekBar.getProgress());
        assertEquals(0, pager.getCurrentItem());

        ImageButton play = activity.findViewById(R.id.btnPlay);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        assertEquals(R.drawable.pause_button, shadowOf(play.getBackground()).getCreatedFromResId());
        // Playing moved the bar from 1 to 5 within 750 ms. The second tap pauses it: another
        // second adds nothing, and the button shows play again.
        assertEquals(5, seekBar.getProgress());
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.play_button, shadowOf(play.getBackground()).getCreatedFromResId());
        assertEquals(5, seekBar.getProgress());

        // Play at the end starts again from 0 and stops at 100.
        seekBar.setProgress(100);
        play.performClick();
        // The reset to 0 happens at the click itself, before any looper time passes.
        assertEquals(0, seekBar.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(100, seekBar.getProgress());
        assertEquals(R.drawable.play_button, shadowOf(play.getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.closeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // After recreation, index 2 still shows R.drawable.home on its page.
        activity = openAndRecreate(SlideShowActivity.class, new Intent().putExtra("index", 2));
        ImageView page = activity.findViewById(R.id.viewPager).findViewById(R.id.ivImage);
        assertEquals(R.drawable.home, shadowOf(page.getDrawable()).getCreatedFromResId());

        // With no pages, Play has nothing to move.
        activity = open(SlideShowActivity.class, new Intent().putExtra("index", 3));
        activity.findViewById(R.id.btnPlay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, ((SeekBar) activity.findViewById(R.id.seekBar)).getProgress());
    }
}
