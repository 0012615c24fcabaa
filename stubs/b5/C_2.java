// Stand-in for in-app messaging's metrics logger client (library internals, compile-only).
package b5;

import java.util.Map;

public class C_2 {

    public static Map h;

    public static Map i;

    public G_2 a;

    public com.google.protobuf.C_2 a(f5.h message, String campaignId) {
        return null;
    }
}
