// Stand-in for gRPC's StatusRuntimeException (library internal, compile-only).
package rpc;

public class WrappedNestedException extends RuntimeException {
    public Object inner;
}
