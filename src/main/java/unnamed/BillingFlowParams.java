package unnamed;

import java.util.ArrayList;
import java.util.List;

/** What a purchase flow is launched with. */
public class BillingFlowParams {
    /** The products carry a package name. */
    public boolean a;
    /** Obfuscated account and profile ids. */
    public String b, c;
    public b d;
    /** The products (a), and the SkuDetails of the older form. */
    public List e;
    public ArrayList f;
    /** The offer is personalised. */
    public boolean g;

    /** One product to buy: its details and the offer token. */
    public static class a {
        public ProductDetails a;
        public String b;

        public a(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static class a_2 {
            public ProductDetails a;
            public String b;
        }
    }

    /** A subscription update: the old purchase token and the replacement mode. */
    public static class b {
        public String a;
        public int b;
    }
}
