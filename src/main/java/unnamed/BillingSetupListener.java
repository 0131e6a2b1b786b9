/*
 * On a successful setup, asks the service for the subscription's details on the calling thread and
 * stores the first entry, parsed, in the activity's productDetails; a failed setup is only logged.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzb;
import com.renlara.storymakerss.Acti.GetStarted;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;

/** Hears how the billing setup went; once connected, gets the details of the app's subscription. */
public class BillingSetupListener {
    public static final String SUBSCRIPTION_ID = "pro_subscription";
    private final GetStarted activity;

    public BillingSetupListener(GetStarted activity) {
        this.activity = activity;
    }

    public void onBillingSetupFinished(BillingResult result) {
        if (result.a != 0) {
            zzb.zzo("BillingClient", "Billing setup failed: " + result.b);
            return;
        }
        Bundle ids = new Bundle();
        ids.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(Collections.singletonList(SUBSCRIPTION_ID)));
        // The cast needs the activity's client to be a BillingClientImpl, and service is already
        // set, since onServiceConnected sets it before reporting OK.
        Bundle answer = ((BillingClientImpl) activity.billingClient).service.getSkuDetails(17,
                activity.getPackageName(), "subs", ids);
        ArrayList<String> details = answer.getStringArrayList("DETAILS_LIST");
        // A nonzero code, a missing list or an empty list all leave productDetails unset.
        if (zzb.zzb(answer, "BillingClient") != 0 || details == null || details.isEmpty()) {
            return;
        }
        try {
            activity.productDetails = new ProductDetails(details.get(0));
        } catch (JSONException e) {
            zzb.zzp("BillingClient", "Product details don't parse.", e);
        }
    }
}
