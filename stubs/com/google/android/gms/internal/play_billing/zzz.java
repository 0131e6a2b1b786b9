package com.google.android.gms.internal.play_billing;

import java.util.List;

/** Stand-in for the billing library's list helper. */
public class zzz {
    /** The first element, or fallback for an empty list. */
    public static <T> T zza(List<T> list, T fallback) {
        return list.isEmpty() ? fallback : list.get(0);
    }
}
