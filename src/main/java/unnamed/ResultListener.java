/*
 * Handles the owned-subscriptions answer: a nonzero code is only logged and leaves isPro as it
 * was; on 0, any owned item makes the user pro and hides the panel.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.internal.play_billing.zzb;
import com.renlara.storymakerss.Acti.GetStarted;
import com.renlara.storymakerss.Acti.SplashScreen;

import java.util.List;

/** Hears the owned subscriptions: an OK answer sets SplashScreen.isPro, and pro hides the pro panel. */
public class ResultListener {
    private final GetStarted activity;

    public ResultListener(GetStarted activity) {
        this.activity = activity;
    }

    public void onQueryPurchasesResponse(BillingResult result, List purchases) {
        if (result.a != 0) {
            zzb.zzo("BillingClient", "Purchases query failed: " + result.a + " " + result.b);
            return;
        }
        // An empty list resets isPro to false but never shows the panel again.
        SplashScreen.isPro = !purchases.isEmpty();
        if (SplashScreen.isPro) {
            activity.prolayout.setVisibility(View.GONE);
        }
    }
}
