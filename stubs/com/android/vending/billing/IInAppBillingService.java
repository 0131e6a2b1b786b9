package com.android.vending.billing;

import android.os.Bundle;

/** Stand-in for the store's billing service interface, as the billing library ships it: the calls the app makes. */
public interface IInAppBillingService {
    /**
     * Unlike the real billing interface, these methods declare no RemoteException.
     */
    int isBillingSupported(int apiVersion, String packageName, String type);

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus);

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload);

    Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                                   String developerPayload, Bundle extraParams);

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken);
}
