package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for Google Mobile Ads' MobileAds: nothing to start without an ad network. */
public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.i("ads", "ads start-up: " + appId);
    }
}
