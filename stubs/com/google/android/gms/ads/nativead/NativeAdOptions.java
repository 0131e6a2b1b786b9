package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/** Stand-in for the ads SDK's NativeAdOptions: the stand-in ads have no video, so the options change nothing. */
public class NativeAdOptions {
    public static class Builder {
        /**
         * The video options are dropped here, unlike the SDK.
         */
        public Builder setVideoOptions(VideoOptions videoOptions) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
