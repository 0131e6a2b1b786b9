/*
 * Logs each purchase-flow result's code and message under the BillingConfig tag, the line that the
 * tests read back.
 */
package unnamed;

import android.util.Log;

import java.util.List;

/** Where the client hands the results of purchase flows: PURCHASES_UPDATED_LISTENER logs each one. */
public enum BillingConfig {
    PURCHASES_UPDATED_LISTENER;

    public void onPurchasesUpdated(BillingResult result, List purchases) {
        Log.i("BillingConfig", "Purchases updated: " + result.a + " " + result.b);
    }
}
