package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** Stand-in for Google Mobile Ads' AdView: a plain grey box; no ad network. */
public class AdView extends View {
    public String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFFB0BEC5);
    }

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public void setAdUnitId(String adUnitId) {
        // Can be set more than once here; Google Mobile Ads throws if the ID is set twice.
        this.adUnitId = adUnitId;
    }

    /** There is no ad to load; the box stays. */
    public void loadAd(AdRequest request) {
        Log.i("ads", "banner placeholder for " + adUnitId);
    }
}
