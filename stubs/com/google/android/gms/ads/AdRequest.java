package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest, with its Builder. */
public class AdRequest {
    public static class Builder {
        /**
         * Builds an empty request; the real Builder also has setters such as addKeyword.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
