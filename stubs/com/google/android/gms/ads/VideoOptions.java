package com.google.android.gms.ads;

/** Stand-in for the ads SDK's VideoOptions: the defaults. */
public class VideoOptions {
    /**
     * This builder takes no settings, unlike the SDK's.
     */
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
