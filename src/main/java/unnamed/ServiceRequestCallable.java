/*
 * Runs one blocking call to the billing service on a pool thread, chosen by mode. Mode 1 returns
 * getBuyIntent's answer for the product; mode 0 fetches the owned purchases of productType, turns
 * the answer into a BillingResult and a list, posts both to the listener and returns the answer.
 * The first constructor leaves the listener null, so it only fits mode 1; the second leaves
 * productId null, so it only fits mode 0.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A call to the billing service: mode 1 asks for a buy intent without extra params, mode 0 for the owned
 * purchases of a type, which it answers to its ResultListener.
 */
public class ServiceRequestCallable implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final String productId, productType;
    private final ResultListener listener;
    private final int mode;

    public ServiceRequestCallable(BillingClientImpl client, String productId, String productType, int mode) {
        this(client, productId, productType, null, mode);
    }

    public ServiceRequestCallable(BillingClientImpl client, String productType, ResultListener listener, int mode) {
        this(client, null, productType, listener, mode);
    }

    private ServiceRequestCallable(BillingClientImpl client, String productId, String productType,
                                   ResultListener listener, int mode) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public Bundle call() {
        String packageName = client.f.getPackageName();
        if (mode == 1) {
            return client.service.getBuyIntent(3, packageName, productId, productType, null);
        }
        Bundle answer = client.service.getPurchases(3, packageName, productType, null);
        BillingResult result = new BillingResult();
        result.a = zzb.zzb(answer, "BillingClient");
        result.b = zzb.zzk(answer, "BillingClient");
        List<String> purchases = result.a == 0 ? answer.getStringArrayList("INAPP_PURCHASE_DATA_LIST") : zzu.zzl();
        // Posted through o(), which from a pool thread is the main handler, so the listener
        // touches views on the main thread.
        client.o().post(() -> listener.onQueryPurchasesResponse(result, purchases));
        return answer;
    }
}
