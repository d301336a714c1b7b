/*
 * Listens to a Facebook interstitial held by BottombarActivity: a finished load displays the ad
 * through the activity's fbInterstitialAd field, not the Ad argument, and the display callback
 * does nothing.
 */
package listener;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.rallavan.videowall.Activity.BottombarActivity;

/**
 * Shows the activity's Facebook interstitial as soon as it is loaded.
 */
public class FbInterstitialListener implements InterstitialAdListener {
    public final BottombarActivity activity;

    public FbInterstitialListener(BottombarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.fbInterstitialAd.show();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
