// Stand-in for gRPC protobuf-lite's message marshaller (library internal, compile-only).
package protolite;

public class MessageMarshaller {
    public MessageMarshaller(Object defaultInstance) {
    }
}
