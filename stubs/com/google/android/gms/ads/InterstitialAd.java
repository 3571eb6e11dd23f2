package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google Mobile Ads' InterstitialAd; no ad network here. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /** No ad ever loads, so the listener hears "no fill" (3). */
    public void setAdListener(AdListener listener) {
        // Fails with no loadAd call; the real ad reports to its listener only after loadAd.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(3));
    }
}
