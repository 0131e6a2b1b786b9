package com.google.android.gms.ads.nativead;

/** Stand-in for the ads SDK's NativeAd: a plain ad with a headline. */
public class NativeAd {
    private final String headline;

    /**
     * The SDK's NativeAd is abstract; here it is built directly.
     */
    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
