// Stand-in for gRPC's MethodDescriptor (library internal, compile-only).
package rpc;

import rpcmethod.MethodBuilder;

public class MethodDescriptor {
    public static MethodBuilder newBuilder() {
        return null;
    }

    public static String fullMethodName(String service, String method) {
        return null;
    }
}
