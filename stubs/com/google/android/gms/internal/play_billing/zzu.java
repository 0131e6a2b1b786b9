/*
 * Builds read-only lists: a snapshot copy, or empty.
 */
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the billing library's immutable lists. */
public class zzu {
    public static <E> List<E> zzk(List<E> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static <E> List<E> zzl() {
        return Collections.emptyList();
    }
}
