// Stand-in for Facebook Audience Network's interstitial, with no network: a load reports loaded on the
// main thread; show displays it once, after which the ad is used up (invalidated); destroy releases it
// and its listener.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded, invalidated;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public void destroy() {
        listener = null;
        invalidated = true;
    }

    public boolean show() {
        if (!loaded || invalidated) return false;
        invalidated = true;
        if (listener != null) listener.onInterstitialDisplayed(this);
        return true;
    }
}
