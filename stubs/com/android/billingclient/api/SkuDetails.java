package com.android.billingclient.api;

/** Stand-in for the billing library's SkuDetails, the older form of product details; the app makes none. */
public class SkuDetails {
}
