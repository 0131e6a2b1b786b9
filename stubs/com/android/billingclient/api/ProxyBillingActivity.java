/*
 * Logs BUY_INTENT and finishes; the library's launches it.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for the billing library's ProxyBillingActivity: takes the store's BUY_INTENT and finishes. */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("ProxyBillingActivity", "BUY_INTENT: " + getIntent().getParcelableExtra("BUY_INTENT"));
        finish();
    }
}
