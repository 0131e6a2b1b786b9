package unnamed;

/** A client of the store's billing service; BillingClientImpl is the one that the app makes. */
public abstract class BillingClient {
}
