package listener;

import com.google.android.gms.ads.AdListener;
import com.rallavan.videowall.Activity.BottombarActivity;

/**
 * Loads the next AdMob interstitial once the shown one is closed.
 */
public class InterstitialAdListener extends AdListener {
    public final BottombarActivity activity;

    public InterstitialAdListener(BottombarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        BottombarActivity.reloadInterstitialAd(activity);
    }
}
