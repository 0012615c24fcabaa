// Stand-in for gRPC's StatusException (library internal, compile-only).
package rpc;

public class WrappedException extends Exception {
    public Object inner;
}
