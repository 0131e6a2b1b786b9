package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import unnamed.BillingFlowParams;

/** Stand-in for the billing library's helper: logging, reading the service's answers, the buy intent's extra params. */
public class zzb {
    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzp(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The answer's response code; 6 (error) where there is none. */
    public static int zzb(Bundle answer, String tag) {
        if (answer == null || !(answer.get("RESPONSE_CODE") instanceof Integer)) {
            zzo(tag, "No response code in the service's answer.");
            return 6;
        }
        return answer.getInt("RESPONSE_CODE");
    }

    public static String zzk(Bundle answer, String tag) {
        return answer == null ? "" : answer.getString("DEBUG_MESSAGE", "");
    }

    /**
     * The extra params of a buy intent: the library version, and of the flow params what the service
     * takes: the obfuscated ids from API 9, the replacement mode from API 10, the personalised offer
     * from API 13.
     */
    public static Bundle zzf(BillingFlowParams params, boolean api9, boolean api10, boolean api13, String version) {
        Bundle extra = new Bundle();
        extra.putString("playBillingLibraryVersion", version);
        if (api9 && params.obfuscatedAccountId != null) {
            extra.putString("accountId", params.obfuscatedAccountId);
        }
        if (api9 && params.obfuscatedProfileId != null) {
            extra.putString("obfuscatedProfileId", params.obfuscatedProfileId);
        }
        if (api10 && params.subscriptionUpdateParams.replacementMode != 0) {
            extra.putInt("prorationMode", params.subscriptionUpdateParams.replacementMode);
        }
        if (api13 && params.offerPersonalized) {
            extra.putBoolean("isOfferPersonalizedByDeveloper", true);
        }
        return extra;
    }
}
