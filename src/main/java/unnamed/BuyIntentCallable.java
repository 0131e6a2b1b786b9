/*
 * Wraps one getBuyIntentExtraParams call so that the client can run it off the main thread under a
 * timeout; the answer Bundle carries the response code and, on success, BUY_INTENT.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Asks the billing service for a buy intent with extra params. */
public class BuyIntentCallable implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final int apiVersion;
    private final String productId, productType;
    private final Bundle extraParams;

    /** flowParams are already in extraParams. */
    public BuyIntentCallable(BillingClientImpl client, int apiVersion, String productId, String productType,
                             BillingFlowParams flowParams, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        // service is read when the call runs, not when it is built, so the client must still be
        // connected at that moment.
        return client.service.getBuyIntentExtraParams(apiVersion, client.f.getPackageName(), productId, productType,
                null, extraParams);
    }
}
