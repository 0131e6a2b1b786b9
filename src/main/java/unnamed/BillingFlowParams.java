/*
 * Holds, as public fields with no logic, what a purchase flow is launched with: the products with
 * their offer tokens, optional account and profile ids, and a subscription update.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** What a purchase flow is launched with. */
public class BillingFlowParams {
    /** The products carry a package name. */
    public boolean hasPackageName;
    /**
     * Null unless the caller sets them.
     */
    public String obfuscatedAccountId, obfuscatedProfileId;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    /** The products, and the SkuDetails of the older form. */
    public List productDetailsParamsList;
    public ArrayList skuDetailsList;
    public boolean offerPersonalized;

    /** One product to buy: its details and the offer token. */
    public static class ProductDetailsParams {
        public ProductDetails productDetails;
        public String offerToken;

        /**
         * Values are copied at construction, so later changes to the Builder don't reach this
         * object.
         */
        public ProductDetailsParams(Builder builder) {
            productDetails = builder.productDetails;
            offerToken = builder.offerToken;
        }

        public static class Builder {
            public ProductDetails productDetails;
            public String offerToken;
        }
    }

    /** A subscription update: the old purchase token and the replacement mode. */
    public static class SubscriptionUpdateParams {
        public String oldPurchaseToken;
        public int replacementMode;
    }
}
