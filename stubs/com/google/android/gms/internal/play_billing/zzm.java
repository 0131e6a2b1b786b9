package com.google.android.gms.internal.play_billing;

/** Stand-in for the billing library's null check. */
public class zzm {
    public static <T> T zzc(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
