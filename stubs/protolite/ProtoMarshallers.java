// Stand-in for gRPC protobuf-lite's ProtoLiteUtils (library internal, compile-only).
package protolite;

import com.google.protobuf.v_2;

public class ProtoMarshallers {
    public static v_2 registry;
}
