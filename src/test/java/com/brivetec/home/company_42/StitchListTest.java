/*
 * Tests the stitch list on MainActivity. A tap starts MenuTextDetailActivity with a one-based
 * "index", an ad slot takes no tap, and the stubbed interstitial never blocks opening. Row
 * V_STITCH starts locked: its tap shows a dialog asking for a reward video. Since the stubbed ad
 * network delivers no video, tests call onVideoCompleted on the shown fragment by hand. That
 * unlocks the row, stores the unlock in LocalDataSource and opens the tutorial, at once or, when
 * Constants.rewardType is 2, on the next resume. Constants.rewardType is static and shared across
 * tests, so tearDown puts it back to 1.
 */
package com.brivetec.home.company_42;

import static com.brivetec.home.company_42.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_42.adapter.Menu2Adapter;
import com.brivetec.home.company_42.components.BaseFragment;
import com.brivetec.home.company_42.constants.Constants;
import com.brivetec.home.company_42.localData.LocalDataSource;
import com.brivetec.home.company_42.model.MenuModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/**
 * The stitch list, its interstitials and the locked rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StitchListTest {
    /**
     * This is the list position of a row that starts locked, and its tutorial index is 25.
     */
    private static final int V_STITCH = 24;

    @After
    public void tearDown() {
        // The field is static, so without this reset the value 2 set by the resume test would
        // change the unlock path in later tests of the same JVM.
        Constants.rewardType = 1;
    }

    /**
     * Screens.row scrolls and lays the list out first, so a row far down such as V_STITCH has a
     * view holder to click.
     */
    private static View row(MainActivity activity, int position) {
        return Screens.row((RecyclerView) activity.findViewById(R.id.recyclerView), position);
    }

    /**
     * The list fragment is found as the primary navigation fragment of the nav host. It is cast so
     * its onVideoCompleted can be called directly.
     */
    private static BaseFragment shownFragment(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (BaseFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next start. An
     * intent without "index" yields -1 and fails the caller's check.
     */
    private static int startedIndex(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuTextDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("index", -1);
    }

    /**
     * Resetting first makes the latest dialog the one this tap opened. The positive button asks
     * for the video, which the stubbed ad network never delivers.
     */
    private void askForVideo(MainActivity activity) {
        ShadowAlertDialog.reset();
        row(activity, V_STITCH).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.reward_video_dialog), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void tapOpensTheStitchTutorialWithOneBasedIndex() {
        MainActivity activity = startMain();
        // Position 0 opens index 1, so the index is the position plus one.
        row(activity, 0).performClick();
        assertEquals(1, startedIndex(activity));

        // An ad slot bound into that row's holder takes no tap.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ((Menu2Adapter) list.getAdapter()).setItems(Arrays.asList(new MenuModel(true)));
        row(activity, 0).performClick();
        // Null means the tap on the ad slot started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void everyThirdTapPassesTheInterstitialAndStillOpens() {
        MainActivity activity = startMain();
        // Four taps in one activity pass the every-third-tap interstitial point. Because the
        // stubbed ad shows nothing, each tap must still open index position + 1.
        for (int position : new int[]{0, 1, 2, 4}) {
            row(activity, position).performClick();
            assertEquals(position + 1, startedIndex(activity));
        }
    }

    @Test
    public void lockedRowAsksForVideoAndStaysLockedWithoutOne() {
        MainActivity activity = startMain();
        assertEquals(View.VISIBLE, row(activity, V_STITCH).findViewById(R.id.overlayView).getVisibility());
        askForVideo(activity);
        // The video never arrives, so nothing opens, the stored flag stays false and the overlay
        // stays.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(LocalDataSource.getMenu2().get(V_STITCH).isUnlock());
        assertEquals(View.VISIBLE, row(activity, V_STITCH).findViewById(R.id.overlayView).getVisibility());
    }

    @Test
    public void completedVideoUnlocksSavesAndOpens() {
        MainActivity activity = startMain();
        askForVideo(activity);
        // This call stands in for the video finishing.
        shownFragment(activity).onVideoCompleted();
        assertEquals(V_STITCH + 1, startedIndex(activity));
        assertTrue(LocalDataSource.getMenu2().get(V_STITCH).isUnlock());

        // A new MainActivity reads its rows from LocalDataSource again. A hidden overlay here and
        // a tap that opens directly, with no dialog, show that the unlock was stored.
        MainActivity again = startMain();
        assertEquals(View.GONE, row(again, V_STITCH).findViewById(R.id.overlayView).getVisibility());
        row(again, V_STITCH).performClick();
        assertEquals(V_STITCH + 1, startedIndex(again));
    }

    @Test
    public void rewardTypeTwoUnlocksWhenTheListResumes() {
        Constants.rewardType = 2;
        // The activity is built by hand so the controller can later pause and resume it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        askForVideo(activity);
        shownFragment(activity).onVideoCompleted();
        // With rewardType 2, finishing the video opens nothing yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The pause and resume cycle is what applies the pending unlock and opens index 25.
        controller.pause().resume();
        assertEquals(V_STITCH + 1, startedIndex(activity));
        assertTrue(LocalDataSource.getMenu2().get(V_STITCH).isUnlock());
    }
}
