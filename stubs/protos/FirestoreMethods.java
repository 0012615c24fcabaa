// Stand-in for the Firestore gRPC service's method descriptors (library internal, compile-only).
package protos;

import rpc.MethodDescriptor;

public class FirestoreMethods {
    public static MethodDescriptor commitMethod;
}
