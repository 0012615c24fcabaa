package app.proto;

import com.google.protobuf.C_2;
import com.google.protobuf.E_2;

public final class ProtoExtensionMessage extends C_2 {
    public ProtoExtensionMessage(E_2 builder) {
        super(builder);
    }
}
