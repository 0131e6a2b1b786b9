/*
 * Parses one product's JSON from the service: productId and type must be present or JSONException
 * is thrown, while the token and package name default to empty. Subscription offers go into offers
 * in order and a one-time offer into oneTimeOffer; an absent array or object leaves offers empty
 * or the offer null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A product as the billing service describes it in JSON. */
public class ProductDetails {
    public final String productId, productType, detailsToken;
    /** The subscription offers. */
    public final List<Offer> offers = new ArrayList<>();
    private final String packageName;
    private final Offer oneTimeOffer;

    public ProductDetails(String json) throws JSONException {
        JSONObject details = new JSONObject(json);
        productId = details.getString("productId");
        productType = details.getString("type");
        detailsToken = details.optString("skuDetailsToken");
        packageName = details.optString("packageName");
        JSONArray subscriptionOffers = details.optJSONArray("subscriptionOfferDetails");
        for (int i = 0; subscriptionOffers != null && i < subscriptionOffers.length(); i++) {
            // getJSONObject throws if an element of the array is not an object, failing the whole
            // parse.
            offers.add(new Offer(subscriptionOffers.getJSONObject(i)));
        }
        JSONObject oneTime = details.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = oneTime == null ? null : new Offer(oneTime);
    }

    /** The one-time purchase offer, or null. */
    public Offer oneTimeOffer() {
        return oneTimeOffer;
    }

    public String packageName() {
        return packageName;
    }

    /** An offer: its token. */
    public static class Offer {
        public final String offerToken;

        Offer(JSONObject offer) {
            // An offer without offerIdToken gets an empty token.
            offerToken = offer.optString("offerIdToken");
        }
    }
}
