/*
 * Robolectric tests of the main screen: its first content, the two-choice consent form and where
 * each choice is stored, the drawer items, and the back-button path to leaving.
 * MainActivity.showBackDialog is static, so it outlives a single test, and tearDown puts it back
 * to true. ShadowAlertDialog keeps the latest dialog across starts, so tests reset it before the
 * step they check.
 */
package com.brivetec.home.company_42;

import static com.brivetec.home.company_42.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_42.constants.Constants;
import com.brivetec.home.company_42.localData.LocalDataSource;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Start, consent, drawer and exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Restores the static flag, which a test may leave changed, so that the next test sees its
        // starting value.
        MainActivity.showBackDialog = true;
    }

    /**
     * Only a showing dialog with a list counts as the consent form; the exit dialog carries a
     * message and no list view, so this returns null for it.
     */
    private AlertDialog consentForm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && dialog.getListView() != null ? dialog : null;
    }

    /**
     * The drawer slides as frames are drawn.
     */
    private static void settleDrawer(MainActivity activity) {
        // Idling one second runs the posted frames; computeScroll then applies the drawer's
        // pending slide, and the last idle delivers whatever that posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsToolbarAndStitchListAndSavesStartAppId() {
        // The saved id is empty before start and equals Constants.startAppId afterwards, so
        // starting the screen is what saves it.
        assertEquals("", LocalDataSource.getStartappId());
        MainActivity activity = startMain();
        assertEquals("Crochet Stitches", activity.toolbar.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(44, list.getAdapter().getItemCount());
        assertEquals(7, activity.navigationView.getMenu().size());
        assertEquals(Constants.startAppId, LocalDataSource.getStartappId());
    }

    @Test
    public void consentChoiceReachesTheNetworksAndIsNotAskedAgain() {
        startMain();
        AlertDialog form = consentForm();
        assertNotNull(form);
        assertEquals(2, form.getListView().getCount());
        // Entry 0 writes true under both SDKs' own preference keys, and entry 1 writes false.
        shadowOf(form).clickOnItem(0);
        // With a default of false, a true result can only come from the stored choice.
        assertTrue(context.getSharedPreferences("startapp_sdk", Context.MODE_PRIVATE).getBoolean("pas", false));
        assertTrue(context.getSharedPreferences("applovin_sdk", Context.MODE_PRIVATE).getBoolean("has_user_consent", false));

        // After a choice, a second start shows no list dialog, so the answer is kept between
        // starts.
        ShadowAlertDialog.reset();
        startMain();
        assertNull(consentForm());
    }

    @Test
    public void nonPersonalisedConsentIsHandedOnAsNo() {
        startMain();
        shadowOf(consentForm()).clickOnItem(1);
        // The defaults are opposite to the expected values, so the checks fail if nothing was
        // written.
        assertFalse(context.getSharedPreferences("startapp_sdk", Context.MODE_PRIVATE).getBoolean("pas", true));
        assertFalse(context.getSharedPreferences("applovin_sdk", Context.MODE_PRIVATE).getBoolean("has_user_consent", true));
    }

    @Test
    public void drawerTextItemsOpenTheirPages() {
        MainActivity activity = startMain();
        // The two arrays pair up by index: each drawer item must open TextViewListActivity with
        // the matching string as its id extra.
        int[] items = {R.id.privacyPolicy, R.id.about, R.id.contact, R.id.unlockTips, R.id.disclaimer};
        String[] ids = {"privacy_policy", "about_us", "contact_us", "unlock_tips", "disclaimer"};
        for (int i = 0; i < items.length; i++) {
            activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(items[i]));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(TextViewListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(ids[i], intent.getStringExtra("id"));
        }
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        MainActivity activity = startMain();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.rate));
        // Robolectric starts intents unchecked by default, so the market link is the first one
        // tried.
        assertEquals(Uri.parse("market://details?id=com.brivetec.home.company_42"),
                shadowOf(activity).getNextStartedActivity().getData());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.brivetec.home.company_42"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A browser is registered only for the web URL, and checkActivities is turned on. The
        // market intent then cannot be started, and the screen falls back to the web page.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.rate));
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void homeShowsTheListAndTheNextBackLeavesWithoutDialog() {
        MainActivity activity = startMain();
        // Reset so that the null check below sees only dialogs coming from this back press.
        ShadowAlertDialog.reset();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.home1));
        // Idling lets the navigation from the item complete before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.firstFragment, activity.navController.getCurrentDestination().getId());
        activity.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(MainActivity.showBackDialog);
    }

    @Test
    public void toggleOpensTheDrawerAndBackClosesItBeforeAskingToLeave() {
        MainActivity activity = startMain();
        ShadowAlertDialog.reset();
        // With the drawer closed, onSupportNavigateUp opens it. settleDrawer is needed because the
        // slide advances frame by frame.
        activity.onSupportNavigateUp();
        settleDrawer(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));
        // The first back press only closes the open drawer and shows no dialog.
        activity.onBackPressed();
        settleDrawer(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Once the drawer is closed, back shows the exit dialog. Its negative button keeps the
        // activity; its positive button finishes it once the looper has run.
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.exit_desc), shadowOf(exit).getMessage().toString());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
