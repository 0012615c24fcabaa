// Stand-in for gRPC's MethodDescriptor.MethodType (library internal, compile-only).
package rpcmethod;

public enum MethodType {
    UNARY
}
