package com.google.common.collect;

/** Stand-in for an obfuscated collections class of which the app reads one int. */
public class b {
    public static final int b_3 = 4;
}
