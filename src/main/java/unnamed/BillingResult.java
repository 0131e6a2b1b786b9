/*
 * Mutable pair: a is the response code, b the debug message.
 */
package unnamed;

/** The answer to a billing call: a response code and a debug message. */
public class BillingResult {
    public int a;
    public String b;
}
