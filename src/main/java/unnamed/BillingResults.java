/*
 * Builds each shared result once; the tests match logged text against a result's code and its b
 * message.
 */
package unnamed;

/** The billing results that the client gives of its own, with the billing response codes. */
public class BillingResults {
    /**
     * Code 0 means success; BillingSetupListener and ResultListener go ahead only on 0.
     */
    public static final BillingResult OK = result(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = result(-1, "Not connected to the billing service.");
    /**
     * -3 is what TimeoutFallback reports for a query that ran too long.
     */
    public static final BillingResult SERVICE_TIMEOUT = result(-3, "The billing service did not answer in time.");
    public static final BillingResult INVALID_PRODUCT_TYPE = result(5, "Invalid product type.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = result(-2, "Subscriptions are not supported.");
    /**
     * Several causes share -2, so only the message tells them apart, which the test of unsupported
     * features relies on.
     */
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = result(-2, "Extra params for the buy intent are not supported.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = result(-2, "Multi-item purchases are not supported.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = result(-2, "Purchases with product details are not supported.");
    public static final BillingResult OFFER_TOKEN_NOT_SUPPORTED = result(-2, "Offer tokens are not supported.");

    private static BillingResult result(int code, String debugMessage) {
        BillingResult result = new BillingResult();
        result.a = code;
        result.b = debugMessage;
        return result;
    }
}
