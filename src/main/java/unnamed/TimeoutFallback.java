/*
 * Runs on the client's handler when s cancels a still-pending purchases query, so the listener
 * gets code -3 and logs the failure.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzu;

/** Answers a purchases query that took too long: SERVICE_TIMEOUT with no purchases. */
public class TimeoutFallback implements Runnable {
    private final ResultListener listener;

    public TimeoutFallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onQueryPurchasesResponse(BillingResults.SERVICE_TIMEOUT, zzu.zzl());
    }
}
