package com.brivetec.home.company_42.components;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.brivetec.home.company_42.R;
import com.brivetec.home.company_42.constants.Constants;
import com.startapp.sdk.adsbase.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

/**
 * Base of the list fragments: banner, interstitials between taps and the rewarded video that
 * unlocks an entry.
 */
public class BaseFragment extends Fragment implements StartAppAd.VideoListener {
    /**
     * Set when a rewarded video completed with Constants.rewardType 2; the fragment's onResume
     * then finishes the unlock and clears it.
     */
    public boolean finishWatch = false;
    private Runnable onRewarded;
    private Runnable onIntersClosed;

    /**
     * The unlock to run when a rewarded video completes (reward type other than 2).
     */
    public void initiateReward(Runnable onRewarded) {
        this.onRewarded = onRewarded;
    }

    /**
     * What runs once a shown interstitial has been closed.
     */
    public void initiateInters(Runnable onIntersClosed) {
        this.onIntersClosed = onIntersClosed;
    }

    /**
     * Puts a banner into the view's bannerContainer; it stays empty while no ad is served.
     */
    public void setupBanner() {
        LinearLayout container = getView().findViewById(R.id.bannerContainer);
        container.addView(new Banner(getActivity()));
    }

    /**
     * Shows an interstitial, after which the initiateInters action runs; when none can be had,
     * onNoAd runs at once so the tap still goes on.
     */
    public void showIntersAds(Runnable onNoAd) {
        new StartAppAd(getContext()).showAd(new StartAppAd.AdDisplayListener() {
            @Override
            public void adHidden() {
                onIntersClosed.run();
            }

            @Override
            public void adNotDisplayed() {
                onNoAd.run();
            }
        });
    }

    /**
     * Asks for a rewarded video and shows it when one comes; the unlock waits for
     * onVideoCompleted, so without a video the entry stays locked.
     */
    public void showRewardAds(Context context) {
        StartAppAd rewardedVideo = new StartAppAd(context);
        rewardedVideo.setVideoListener(this);
        rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppAd.AdEventListener() {
            @Override
            public void onReceiveAd() {
                rewardedVideo.showAd();
            }

            @Override
            public void onFailedToReceiveAd() {
            }
        });
    }

    @Override
    public void onVideoCompleted() {
        if (Constants.rewardType == 2) {
            finishWatch = true;
        } else {
            onRewarded.run();
        }
    }
}
