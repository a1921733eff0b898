package com.brivetec.home.company_42.components;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brivetec.home.company_42.R;
import com.startapp.sdk.adsbase.Banner;

/**
 * Base of the app's screens, with the banner ad at the bottom of the layout.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Puts a banner into the layout's bannerContainer; it stays empty while no ad is served.
     */
    public void setupBanner() {
        LinearLayout container = findViewById(R.id.bannerContainer);
        container.addView(new Banner(this));
    }
}
