// Stand-in for gRPC's MethodDescriptor.Builder (library internal, compile-only).
package rpcmethod;

import protolite.MessageMarshaller;
import rpc.MethodDescriptor;

public class MethodBuilder {
    public String fullName;
    public MessageMarshaller requestMarshaller;
    public MessageMarshaller responseMarshaller;
    public boolean sampled;
    public MethodType type;

    public MethodDescriptor build() {
        return null;
    }
}
