/*
 * Tests the tutorial page preview, MenuGambarDetailActivity, in its two modes. An "image" extra
 * opens it full screen on one page, and an "index" extra opens the gallery with its toolbar and
 * grid. Each test opens a fresh activity through Screens.open, which sets it up and runs the main
 * looper until idle. Each test then checks results through view visibility, the Robolectric
 * shadows of WallpaperManager and Toast, and the intents the app started. ShadowToast keeps only
 * the latest toast, so the save test clears it before the denied case.
 */
package com.brivetec.home.company_42;

import static com.brivetec.home.company_42.Screens.open;
import static com.brivetec.home.company_42.Screens.openAndRecreate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A tutorial page full screen, and the gallery mode of the same screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * This path has the same form as the "image" extra the tutorial screen sends on a page tap:
     * TextAndTutorialTest expects screenshot02 of this folder for index 23.
     */
    private static final String PAGE = "18_Metric_Conversion_Chart/screenshot01.webp";

    /**
     * Each call builds a new activity in image mode, so state from an earlier call does not carry
     * over.
     */
    private MenuGambarDetailActivity preview() {
        return open(MenuGambarDetailActivity.class, new Intent().putExtra("image", PAGE));
    }

    @Test
    public void previewShowsThePageFullScreenWithSaveAlone() {
        MenuGambarDetailActivity activity = preview();
        // In image mode the toolbar is hidden and the pager holds exactly one page, so the counter
        // reads "1/1".
        assertEquals(View.GONE, activity.toolbar.getVisibility());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        // Of the three actions, only action_c stays visible here. Another test uses it to save,
        // and uses action_a and action_b for the wallpaper and lock screen.
        assertEquals(View.GONE, activity.findViewById(R.id.action_a).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.action_b).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.action_c).getVisibility());
        // A non-null drawable shows that the page image was actually loaded into the photo view.
        assertTrue(((android.widget.ImageView) pager.findViewById(R.id.photoView)).getDrawable() != null);

        // The close button sits inside the pager's page. Idling runs any posted work before
        // isFinishing is checked.
        pager.findViewById(R.id.closeBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // Re-created, as on rotation, the page still shows and its close still leaves.
        activity = openAndRecreate(MenuGambarDetailActivity.class, new Intent().putExtra("image", PAGE));
        // The views are looked up again because recreate gives a new activity with a new view
        // tree.
        pager = activity.findViewById(R.id.viewPager);
        assertTrue(((android.widget.ImageView) pager.findViewById(R.id.photoView)).getDrawable() != null);
        pager.findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperAndLockScreenSetTheCurrentPage() {
        MenuGambarDetailActivity activity = preview();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        // performClick calls the listener whatever the view's visibility, so this reaches the
        // wallpaper handler even though image mode hides the button.
        activity.findViewById(R.id.action_a).performClick();
        assertEquals("Wallpaper Set Successfully!!", ShadowToast.getTextOfLatestToast());
        // The shadow WallpaperManager keeps one bitmap per flag, so a non-null FLAG_SYSTEM bitmap
        // shows that the system wallpaper was written.
        assertNotNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // The unflagged call above sets the lock screen too, so this one must replace it.
        Bitmap lockScreen = shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_LOCK);
        activity.findViewById(R.id.action_b).performClick();
        assertEquals("Lock Screen Set Successfully!!", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_LOCK));
        // assertNotSame compares object identity, so the lock screen action must store a new
        // bitmap, not the one kept from the first call.
        assertNotSame(lockScreen, shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void saveStoresTheImageOnlyWithPermission() {
        // The permission is granted before the activity opens, so the save path finds it already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MenuGambarDetailActivity activity = preview();
        activity.findViewById(R.id.action_c).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Image saved successfully!!", ShadowToast.getTextOfLatestToast());

        // Dexter keeps one request open per JVM, so the denied case comes last.
        ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A new preview is opened after the denial, so the permission check runs again against the
        // changed grant.
        activity = preview();
        activity.findViewById(R.id.action_c).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No toast means the image was not saved.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Instead, the next started activity is Dexter's own activity, which is how that library
        // asks the user for the permission.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
    }

    @Test
    public void galleryModeShowsTheGridAndCloseHidesThePager() {
        // The "index" extra, with no "image" extra, selects gallery mode, in which the toolbar
        // shows.
        MenuGambarDetailActivity activity = open(MenuGambarDetailActivity.class, new Intent().putExtra("index", 1));
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        // The grid adapter has no items in this setup, which is why the counter below reads "1/0".
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(View.GONE, pager.getVisibility());
        assertEquals("1/0", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        // In gallery mode, closing only hides the counter and the action menu, and the activity
        // stays open. In image mode the close button finishes the activity.
        activity.onClickClose();
        assertEquals(View.GONE, activity.findViewById(R.id.tvCount).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.multiple_actions).getVisibility());
        assertTrue(!activity.isFinishing());
    }
}
