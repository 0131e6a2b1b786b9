/*
 * Answers every call in-process from a map that only own() fills, so no purchase flow ever adds an
 * owned product, unlike the store's service; owning a product makes its buy intent fail with code
 * 7.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the store app's billing service (the host's part): it answers what it supports (API 3 to 17),
 * product details for the ids asked, a buy intent, and the owned purchases. It answers unpaid: nothing is
 * owned unless a test calls own().
 */
public class BillingService extends Binder implements IInAppBillingService {
    private final Context context;
    /** Product id to type. */
    private final Map<String, String> owned = new HashMap<>();

    public BillingService(Context context) {
        this.context = context;
    }

    public void own(String productId, String type) {
        owned.put(productId, type);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && apiVersion <= 17 && (type.equals("subs") || type.equals("inapp")) ? 0 : 3;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        ArrayList<String> details = new ArrayList<>();
        for (String id : skus.getStringArrayList("ITEM_ID_LIST")) {
            String offer = "{\"offerIdToken\":\"offer-" + id + "\"}";
            details.add("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"packageName\":\"" + packageName
                    + "\",\"skuDetailsToken\":\"details-" + id + "\","
                    + (type.equals("subs") ? "\"subscriptionOfferDetails\":[" + offer + "]}" : "\"oneTimePurchaseOfferDetails\":" + offer + "}"));
        }
        Bundle answer = answer(0, "");
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return getBuyIntentExtraParams(apiVersion, packageName, sku, type, developerPayload, new Bundle());
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                                          String developerPayload, Bundle extraParams) {
        if (owned.containsKey(sku)) {
            return answer(7, "Item is already owned.");
        }
        Bundle answer = answer(0, "");
        Intent purchase = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
                .putExtra("sku", sku).putExtra("type", type);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchase, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> ids = new ArrayList<>(), data = new ArrayList<>();
        for (Map.Entry<String, String> product : owned.entrySet()) {
            if (product.getValue().equals(type)) {
                ids.add(product.getKey());
                data.add("{\"productId\":\"" + product.getKey() + "\",\"packageName\":\"" + packageName
                        + "\",\"purchaseState\":0}");
            }
        }
        Bundle answer = answer(0, "");
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        return answer;
    }

    private static Bundle answer(int responseCode, String debugMessage) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", responseCode);
        answer.putString("DEBUG_MESSAGE", debugMessage);
        return answer;
    }
}
