package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A product as the billing service describes it in JSON. */
public class ProductDetails {
    /** Product id, type and details token. */
    public final String c, d, f;
    /** The subscription offers. */
    public final List<c> g = new ArrayList<>();
    private final String packageName;
    private final c oneTimeOffer;

    public ProductDetails(String json) throws JSONException {
        JSONObject details = new JSONObject(json);
        c = details.getString("productId");
        d = details.getString("type");
        f = details.optString("skuDetailsToken");
        packageName = details.optString("packageName");
        JSONArray offers = details.optJSONArray("subscriptionOfferDetails");
        for (int i = 0; offers != null && i < offers.length(); i++) {
            g.add(new c(offers.getJSONObject(i)));
        }
        JSONObject oneTime = details.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = oneTime == null ? null : new c(oneTime);
    }

    /** The one-time purchase offer, or null. */
    public c a() {
        return oneTimeOffer;
    }

    public String b() {
        return packageName;
    }

    /** An offer: its token. */
    public static class c {
        public final String a;

        c(JSONObject offer) {
            a = offer.optString("offerIdToken");
        }
    }
}
