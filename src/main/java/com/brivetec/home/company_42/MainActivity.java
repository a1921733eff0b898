/*
 * Hosts the navigation-drawer screen. It wires the toolbar, drawer and NavController, starts the
 * ad SDKs and the GDPR consent flow, and routes drawer items to fragments, info pages or the store
 * listing. A back press first closes an open drawer. Otherwise it asks for exit confirmation,
 * unless choosing the home item cleared the static showBackDialog flag. When Constants.exitAds is
 * 2, a confirmed exit also runs StartApp's back-press handling.
 */
package com.brivetec.home.company_42;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.brivetec.home.company_42.constants.Constants;
import com.brivetec.home.company_42.localData.LocalDataSource;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, IUnityAdsListener {
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public NavController navController;
    private StartAppAd startAppAd;

    /**
     * Static, so it is shared by every instance of this activity and outlives a recreated activity
     * within the same process. The home drawer item clears it, and the next back press it lets
     * through sets it to true again.
     */
    public static boolean showBackDialog = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setupNavigation();

        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
        StartAppAd.init(this, Constants.startAppDevid, Constants.startAppId);
        StartAppSDK.enableReturnAds(true);
        startAppAd = new StartAppAd(this);
        StartAppSDK.setTestAdsEnabled(false);

        // The splash shows only when splashAds is on and the StartApp id read from LocalDataSource
        // is empty; the current id is written right after this check, so the check reads whatever
        // an earlier write left.
        if (Constants.splashAds && LocalDataSource.getStartappId().equals("")) {
            StartAppAd.showSplash(this, savedInstanceState);
        } else {
            StartAppAd.disableSplash();
        }
        LocalDataSource.setStartappId(Constants.startAppId);
        // The helper keeps this activity to show the consent form and to pass the choice to
        // StartApp and AppLovin.
        GdprHelper gdprHelper = new GdprHelper(this);
        gdprHelper.initialise();

        AppLovinSdk.initializeSdk(this);
        AppLovinSdkSettings appLovinSdkSettings = new AppLovinSdkSettings();
        List<String> testDevices = Arrays.asList( "00000000-0000-0000-0000-000000000000" );
        appLovinSdkSettings.setTestDeviceAdvertisingIds( testDevices );
        appLovinSdkSettings.setVerboseLogging( false );

        UnityAds.initialize(this, Constants.unityId, true, true);
    }

    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigationView);

        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Passing the drawer makes the toolbar's navigation icon open the drawer on top-level
        // destinations.
        NavigationUI.setupActionBarWithNavController(this, navController, drawerLayout);
        NavigationUI.setupWithNavController(navigationView, navController);

        // Set after setupWithNavController, this replaces the listener that NavigationUI
        // installed, so drawer taps are handled by onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // navigateUp opens the drawer when the current destination is top-level and goes up
        // otherwise.
        return NavigationUI.navigateUp(navController, drawerLayout);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // With the flag set, leaving needs a Yes in the dialog; with it cleared, one back
            // press goes straight through and sets the flag again.
            if (showBackDialog) {
                new AlertDialog.Builder(this)
                        .setMessage(R.string.exit_desc)
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            // When exitAds is 2, StartApp's back-press handling runs before the
                            // activity's own.
                            if (Constants.exitAds == 2) {
                                startAppAd.onBackPressed();
                            }
                            super.onBackPressed();
                        })
                        .setNegativeButton(android.R.string.no, (dialog, which) -> {

                        })
                        .setNegativeButton(android.R.string.no, null).show();
            } else {
                showBackDialog = true;
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Unchecking means no drawer item stays marked as selected after a tap.
        item.setChecked(false);
        drawerLayout.closeDrawers();
        Intent intent;
        switch (item.getItemId()) {
            case R.id.home1:
                // Clearing the flag lets the next back press skip the exit dialog and go straight
                // to the default back handling.
                showBackDialog = false;
                navController.navigate(R.id.firstFragment);
                break;
            case R.id.privacyPolicy:
                // Each info item opens TextViewListActivity with an id extra naming the page to
                // show.
                intent = new Intent(this, TextViewListActivity.class);
                intent.putExtra("id", "privacy_policy");
                startActivity(intent);
                break;
            case R.id.about:
                intent = new Intent(this, TextViewListActivity.class);
                intent.putExtra("id", "about_us");
                startActivity(intent);
                break;
            case R.id.contact:
                intent = new Intent(this, TextViewListActivity.class);
                intent.putExtra("id", "contact_us");
                startActivity(intent);
                break;
            case R.id.rate:
                final Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                final Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                // NO_HISTORY keeps the store out of the back stack once the user leaves it, and
                // MULTIPLE_TASK with NEW_DOCUMENT opens it as its own document task.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.unlockTips:
                intent = new Intent(this, TextViewListActivity.class);
                intent.putExtra("id", "unlock_tips");
                startActivity(intent);
                break;
            case R.id.disclaimer:
                intent = new Intent(this, TextViewListActivity.class);
                intent.putExtra("id", "disclaimer");
                startActivity(intent);
                break;
        }

        // Always reports the item as handled, including ids not listed above.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only logs; the key still goes on to the default handling.
            Log.d(this.getClass().getName(), "back button pressed");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
